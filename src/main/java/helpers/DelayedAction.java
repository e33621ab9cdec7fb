package helpers;

import android.app.Activity;

import androidx.fragment.app.s_2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.preload.InterstitialManager;

/**
 * A step posted for later. Kind 1 shows the manager's loaded interstitial over the activity; the
 * manager's listener finishes once the ad is closed or cannot show.
 */
public final class DelayedAction implements Runnable {
    private final Activity activity;
    private final int kind;
    private final Object target;

    public DelayedAction(Activity activity, int kind, Object target) {
        this.activity = activity;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 1) return;
        InterstitialManager manager = (InterstitialManager) target;
        InterstitialAd ad = manager.interstitialAd;
        // An interstitial shows once.
        manager.interstitialAd = null;
        ad.setFullScreenContentCallback(new s_2() {
            @Override
            public void d() {
                manager.listener.onAdFinished();
            }

            @Override
            public void g(c3.a_2 error) {
                manager.listener.onAdFinished();
            }
        });
        ad.show(activity);
    }
}
