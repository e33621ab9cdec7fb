package app.ads.preload;

/**
 * The native ad preloaded on the splash screen.
 */
public final class PrimaryAdPreloader {
    public static q3.b_2 loadedAd;
}
