// Stand-in for the in-app billing wrapper library's product details callback (not served).
package billinglisteners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

public interface ProductDetailsListener {

    void onProductDetails(BillingResult billingResult, ArrayList<ProductDetails> list);
}
