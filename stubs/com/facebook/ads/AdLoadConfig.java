// Stand-in for Facebook Audience Network's load-ad config and its builder (the served versions lack
// the calls the code makes). There is no ad server: a load answers on the main thread with the
// plain test ad, or with an error when the placement id is empty.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdLoadConfig {

    private AdListener listener;

    public AdLoadConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public AdLoadConfig build() {
        return this;
    }

    void load(Ad ad, String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (placementId == null || placementId.isEmpty()) listener.onError(ad, new AdError(1002, "Invalid placement id."));
            else listener.onAdLoaded(ad);
        });
    }
}
