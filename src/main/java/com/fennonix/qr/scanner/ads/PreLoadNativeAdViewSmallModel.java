package com.fennonix.qr.scanner.ads;

/**
 * The preloaded small native ad, and whether its load was cancelled.
 */
public final class PreLoadNativeAdViewSmallModel {
    public static q3.b_2 nativeAd;
    public static boolean adLoadCancelled;
}
