// Stand-in for Google Mobile Ads' AppOpenAd (play-services-ads does not resolve): c sets the
// full-screen callback, d shows the ad, which with no ad server ends at once in its dismiss callback.
package e3;

import android.app.Activity;

import androidx.fragment.app.s_2;

public class a_2 {

    private s_2 callback;

    public void c(s_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) callback.d();
    }

    /** The load callback: e the load failed, i the ad loaded. */
    public abstract static class a_3 {

        public void e(c3.i_2 error) {
        }

        public void i(Object ad) {
        }
    }
}
