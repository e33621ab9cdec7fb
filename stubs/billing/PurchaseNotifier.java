// Stand-in for the in-app billing wrapper library's purchase notice (not served): tells the
// subscription listeners of a subscription, the purchase listeners of anything else.
package billing;

import x8.r_2;
import x8.s_2;

public final class PurchaseNotifier implements Runnable {

    private final GoogleBillingService service;
    private final PurchaseInfo info;
    private final boolean restored;

    public PurchaseNotifier(GoogleBillingService service, PurchaseInfo info, boolean restored) {
        this.service = service;
        this.info = info;
        this.restored = restored;
    }

    @Override
    public void run() {
        if (service.subscriptionIds.contains(info.k)) {
            for (s_2 listener : service.b) {
                if (restored) listener.b(info); else listener.e(info);
            }
        } else {
            for (r_2 listener : service.a) {
                if (restored) listener.c(info); else listener.d(info);
            }
        }
    }
}
