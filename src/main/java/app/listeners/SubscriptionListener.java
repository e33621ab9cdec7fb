/*
 * Subscription callback that ignores a and b, and in e logs a debug line only when the purchase's
 * k field equals "yearly".
 */
package app.listeners;

import android.util.Log;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import x8.j_2;
import x8.k_2;
import x8.s_2;

public final class SubscriptionListener implements s_2 {

    @Override
    public void a(Map<String, ? extends List<j_2>> map) {

    }

    @Override
    public void b(k_2 purchase) {

    }

    @Override
    public void e(k_2 purchase) {
        if (Intrinsics.areEqual(purchase.k, "yearly")) Log.d("TAG", "onSubscriptionPurchased: ");
    }

}
