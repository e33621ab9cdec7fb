/*
 * Waits for the container's first layout pass, then loads the AdView that sits last among the
 * container's children. It unregisters itself before doing anything else, sets the banner ad unit
 * id from resources, and hides the shimmering label from either of the two overridden ad
 * callbacks.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.fennonix.qr.scanner.R;
import com.google.android.gms.ads.AdView;
import com.romainpiel.shimmer.ShimmerTextView;

import adrequests.AdRequestConfig;

/**
 * Loads the AdMob banner that showBannerAd put last in the container, once the container is laid
 * out; the shimmering label goes when the load ends.
 */
public class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Context context;
    private final FrameLayout container;
    private final ShimmerTextView label;

    public AdLayoutListener(Context context, FrameLayout container, ShimmerTextView label) {
        this.context = context;
        this.container = container;
        this.label = label;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the load happens once, since global layout fires again on every later
        // layout pass.
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The last child must be an AdView or this cast throws ClassCastException.
        AdView adView = (AdView) container.getChildAt(container.getChildCount() - 1);
        adView.setAdUnitId(context.getString(R.string.bannerAdId));
        adView.setAdListener(new e3.a_2.a_3() {
            @Override
            public void e(c3.i_2 error) {
                label.setVisibility(View.GONE);
            }

            @Override
            public void i(Object ad) {
                label.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequestConfig(new AdRequestConfig.Builder()));
    }
}
