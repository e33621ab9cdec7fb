package com.google.android.gms.internal.ads;

import android.content.Context;

/** Whether banners may show: not for premium users (the isPremium flag BillingActivity reads). */
public final class on0 {
    public static boolean j(Context context) {
        return !context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("isPremium", false);
    }
}
