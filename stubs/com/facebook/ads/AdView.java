// Stand-in for Facebook Audience Network's banner AdView (the served versions lack the calls the
// code makes): the test banner is a solid grey strip, as wide as its parent allows and as high as its size.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View implements Ad {

    private final String placementId;
    private AdLoadConfig config;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public AdLoadConfig buildLoadAdConfig() {
        return new AdLoadConfig();
    }

    public void loadAd(AdLoadConfig config) {
        this.config = config;
        config.load(this, placementId);
    }

    /** A destroyed ad's pending load answers no listener. */
    public void destroy() {
        if (config != null) config.withAdListener(null);
    }
}
