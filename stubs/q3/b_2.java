// Stand-in for Google Mobile Ads' NativeAd and its loader (play-services-ads does not resolve):
// serves a plain test native ad.
package q3;

import android.content.Context;

import adrequests.AdRequestConfig;

public class b_2 {

    public static void load(Context context, String unitId, AdRequestConfig request, e3.a_2.a_3 callback) {
        request.serve(unitId, new b_2(), callback);
    }
}
