// Stand-in for Google Mobile Ads' AdRequest (play-services-ads does not resolve). There is no ad
// server: the request answers on the main thread with the test ad it is given, or with an error
// when the ad unit id is empty.
package adrequests;

import android.os.Handler;
import android.os.Looper;

public final class AdRequestConfig {

    public AdRequestConfig(Builder builder) {
    }

    public void serve(String unitId, Object ad, e3.a_2.a_3 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) callback.e(new c3.i_2(1, "Invalid ad unit id."));
            else callback.i(ad);
        });
    }

    public static final class Builder {
    }
}
