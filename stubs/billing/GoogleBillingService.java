// Stand-in for the in-app billing wrapper library's billing service (not served). There is no
// store here: it answers unpaid, and a purchase completes only through completePurchase.
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import x8.a_2;
import x8.r_2;
import x8.s_2;

public final class GoogleBillingService {

    public final List<r_2> a = new ArrayList<>();
    public final List<s_2> b = new ArrayList<>();
    public final List<a_2> c = new ArrayList<>();
    final List<String> productIds = new ArrayList<>();
    final List<String> subscriptionIds;
    public boolean connected;
    public int responseCode = -1;
    /** The product whose purchase flow was launched last, or null. */
    public String launchedProductId;

    public GoogleBillingService(List<String> nonConsumableIds, List<String> consumableIds, List<String> subscriptionIds) {
        productIds.addAll(nonConsumableIds);
        productIds.addAll(consumableIds);
        productIds.addAll(subscriptionIds);
        this.subscriptionIds = subscriptionIds;
    }

    /** Reports the connection, nothing purchased, once the caller has added its listeners. */
    public void connect() {
        new Handler(Looper.getMainLooper()).post(() -> {
            handleResponse(0, true);
            for (a_2 listener : c) listener.a(0, false);
        });
    }

    public void handleResponse(int responseCode, boolean connected) {
        this.responseCode = responseCode;
        this.connected = connected;
    }

    public void logError(String message) {
        Log.e("GoogleBillingService", message);
    }

    public static PurchaseInfo toPurchaseInfo(Purchase purchase) {
        return new PurchaseInfo(purchase.getProducts().get(0));
    }

    /** Opens the purchase flow; with no store here it stays open until completePurchase. */
    public void launchBillingFlow(Activity activity, String productId) {
        if (productIds.contains(productId)) launchedProductId = productId;
        else logError("launchBillingFlow. Unknown product: " + productId);
    }

    /** The buyer pays for productId: the listeners hear of the purchase. */
    public void completePurchase(String productId) {
        if (!productIds.contains(productId)) {
            logError("completePurchase. Unknown product: " + productId);
            return;
        }
        launchedProductId = null;
        new PurchaseNotifier(this, new PurchaseInfo(productId), false).run();
        for (a_2 listener : c) listener.a(0, true);
    }
}
