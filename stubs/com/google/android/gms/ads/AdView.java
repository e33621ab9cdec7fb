// Stand-in for Google Mobile Ads' banner AdView (play-services-ads does not resolve): with no ad
// server, loadAd serves a plain test banner (a solid grey strip, as wide as its parent allows and
// 50 dp high), or fails when the unit id is empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import adrequests.AdRequestConfig;

public class AdView extends View {

    private String adUnitId;
    private e3.a_2.a_3 listener = new e3.a_2.a_3() { };

    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(e3.a_2.a_3 listener) {
        this.listener = listener;
    }

    /** A destroyed banner's pending load answers no listener. */
    public void destroy() {
        listener = new e3.a_2.a_3() { };
    }

    public void loadAd(AdRequestConfig request) {
        request.serve(adUnitId, this, new e3.a_2.a_3() {
            @Override
            public void e(c3.i_2 error) {
                listener.e(error);
            }

            @Override
            public void i(Object ad) {
                setBackgroundColor(Color.LTGRAY);
                setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
                listener.i(ad);
            }
        });
    }
}
