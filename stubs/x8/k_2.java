// Stand-in for the in-app billing wrapper library's purchase info (not served): k is the product id.
package x8;

public class k_2 {

    public final String k;

    public k_2(String productId) {
        k = productId;
    }
}
