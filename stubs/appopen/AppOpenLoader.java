// Stand-in for Google Mobile Ads' AppOpenAd.load (play-services-ads does not resolve): serves a
// plain test app-open ad.
package appopen;

import android.content.Context;

import adrequests.AdRequestConfig;

public final class AppOpenLoader {

    public static void load(Context context, String unitId, AdRequestConfig request, e3.a_2.a_3 callback) {
        request.serve(unitId, new e3.a_2(), callback);
    }
}
