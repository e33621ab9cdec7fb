// Stand-in for Google Mobile Ads' banner AdView (play-services-ads does not resolve).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }
}
