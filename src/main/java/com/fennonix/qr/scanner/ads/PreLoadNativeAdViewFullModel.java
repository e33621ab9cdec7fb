package com.fennonix.qr.scanner.ads;

/**
 * The preloaded full-size native ad, and whether its load was cancelled.
 */
public final class PreLoadNativeAdViewFullModel {
    public static q3.b_2 nativeAd;
    public static boolean adLoadCancelled;
}
