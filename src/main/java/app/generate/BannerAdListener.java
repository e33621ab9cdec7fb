/*
 * Toggles a shimmer placeholder from a Facebook banner's load callbacks: it is hidden when an ad
 * loads and shown again on error, while clicks and impressions change nothing.
 */
package app.generate;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.romainpiel.shimmer.ShimmerTextView;

public final class BannerAdListener implements AdListener {
    public final ShimmerTextView shimmerView;

    public BannerAdListener(ShimmerTextView shimmerView) {
        this.shimmerView = shimmerView;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Once the banner has content, the placeholder is removed from the layout rather than only
        // made invisible.
        shimmerView.setVisibility(View.GONE);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        shimmerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
