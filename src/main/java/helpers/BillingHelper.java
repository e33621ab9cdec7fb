package helpers;

import android.app.Activity;

import x8.q;

/**
 * Starts the purchase of a product through the billing connector.
 */
public final class BillingHelper {

    public static void startPurchase(q connector, Activity activity, String productId) {
        connector.a().launchBillingFlow(activity, productId);
    }
}
