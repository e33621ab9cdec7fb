// Stand-in for the in-app billing wrapper library's connector (not served): holds its service.
package x8;

import android.content.Context;

import billing.GoogleBillingService;

import java.util.List;

public final class q {

    private final GoogleBillingService service;

    public q(Context context, List<String> nonConsumableIds, List<String> consumableIds, List<String> subscriptionIds, String key) {
        service = new GoogleBillingService(nonConsumableIds, consumableIds, subscriptionIds);
        service.connect();
    }

    public GoogleBillingService a() {
        return service;
    }
}
