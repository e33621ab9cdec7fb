// Stand-in for Google Mobile Ads' MobileAds (play-services-ads does not resolve): there is no ad
// server to reach, so initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public static void initialize(Context context, h3.b_2 listener) {
        listener.a(new h3.a_2());
    }
}
