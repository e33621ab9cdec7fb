package app.ads.preload;

/**
 * The second native ad preloaded on the splash screen.
 */
public final class SecondaryAdPreloader {
    public static q3.b_2 loadedAd;
}
