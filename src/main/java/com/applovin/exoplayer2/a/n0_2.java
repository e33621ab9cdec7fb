/*
 * Three-field adapter. As a ProductDetailsListener it expects c to be the billing service, d a
 * one-argument callback and e a product id, and it reports the matching product details, or null,
 * to that callback. As an event forwarder, invoke instead treats d and e as load data passed to
 * a_2.J.
 */
package com.applovin.exoplayer2.a;

import billing.GoogleBillingService;

import billinglisteners.ProductDetailsListener;

import com.android.billingclient.api.ProductDetails;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;

import app.functions.UnaryFunction;

import java.util.ArrayList;
import java.util.Iterator;

import runtime.RuntimeChecks;

public final class n0_2 implements com.applovin.exoplayer2.l.p_2.a_2, ProductDetailsListener {

    public final Object c;

    public final Object d;

    public final Object e;

    public n0_2(Object o, Object o1, Object o2) {
        this.c = o;
        this.d = o1;
        this.e = o2;
    }

    @Override
    public final void onProductDetails(com.android.billingclient.api.BillingResult billingResult, ArrayList list) {
        GoogleBillingService service = (GoogleBillingService) this.c;
        UnaryFunction done = (UnaryFunction) this.d;
        String sku = (String) this.e;
        RuntimeChecks.checkParameterNotNull(service, "this$0");
        RuntimeChecks.checkParameterNotNull(done, "$done");
        RuntimeChecks.checkParameterNotNull(sku, "$this_toProductDetails");
        RuntimeChecks.checkParameterNotNull(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        // match stays null unless a successful response contains a product whose id equals sku, so
        // done receives either that product or null.
        Object match = null;
        // Response code 0 is the billing library's OK code, and only then is the list searched;
        // any other code is logged and done gets null.
        if (responseCode == 0) {
            service.handleResponse(responseCode, true);
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                // The first product with an equal id wins and later duplicates are ignored. For
                // example, with ids [a, b, b] and sku b, the second element is passed on.
                if (RuntimeChecks.areEqual(((ProductDetails) next).getProductId(), sku)) {
                    match = next;
                    break;
                }
            }
        } else {
            service.logError("launchBillingFlow. Failed to get details for sku: " + sku);
        }
        done.invoke(match);
    }

    @Override
    public final void invoke(Object listener) {
        j_2 loadEventInfo = (j_2) this.d;
        m_2 mediaLoadData = (m_2) this.e;
        a_2.J((b_2.a_2) this.c, loadEventInfo, mediaLoadData, (b_2) listener);
    }
}
