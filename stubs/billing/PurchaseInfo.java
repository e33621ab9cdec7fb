// Stand-in for the in-app billing wrapper library's purchase info (not served), as x8.k_2.
package billing;

public final class PurchaseInfo extends x8.k_2 {

    public PurchaseInfo(String productId) {
        super(productId);
    }
}
