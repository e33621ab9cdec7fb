// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads does not resolve): serves a
// plain test ad whose show ends at once in its dismiss callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.s_2;

import adrequests.AdRequestConfig;

public class InterstitialAd {

    private s_2 callback;

    public static void load(Context context, String unitId, AdRequestConfig request, e3.a_2.a_3 callback) {
        request.serve(unitId, new InterstitialAd(), callback);
    }

    public void setFullScreenContentCallback(s_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) callback.d();
    }
}
