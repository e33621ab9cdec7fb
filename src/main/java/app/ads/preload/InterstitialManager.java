package app.ads.preload;

import android.content.Context;
import android.view.View;

import com.fennonix.qr.scanner.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adrequests.AdRequestConfig;

/**
 * Holds the app's interstitial: load() fetches it into interstitialAd, and the listener is told
 * when a shown ad is gone.
 */
public final class InterstitialManager {
    public static InterstitialManager instance;
    public final Context context;
    public InterstitialListener listener;
    public View adContainer;
    public InterstitialAd interstitialAd;

    public InterstitialManager(Context context) {
        this.context = context;
    }

    public void load() {
        InterstitialAd.load(context, context.getString(R.string.interstitialAdId), new AdRequestConfig(new AdRequestConfig.Builder()), new e3.a_2.a_3() {
            @Override
            public void i(Object ad) {
                interstitialAd = (InterstitialAd) ad;
            }
        });
    }

    public interface InterstitialListener {
        void onAdFinished();
    }
}
