/*
 * Sets up the premium screen's two buttons and registers a purchase callback on the billing
 * connector's listener list in onCreate. The buy button passes the product id read from
 * R.string.billing to BillingHelper. The continue button opens ContainerActivity and closes this
 * screen. Both purchase callbacks c and d lead to the same check against that product id.
 */
package com.fennonix.qr.scanner.activities;

import android.content.Intent;
import android.os.Bundle;

import com.fennonix.qr.scanner.R;

import java.util.List;
import java.util.Map;

import app.listeners.ActionClickListener;
import app.listeners.BillingActivity;
import helpers.BillingHelper;
import x8.j_2;
import x8.k_2;
import x8.r_2;

/**
 * Offers premium: buying goes through the billing connector, and premium unlocks only when the
 * connector reports the premium product purchased. "Continue" goes on without it.
 */
public final class PremiumActivity extends BillingActivity {
    public static int CODE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        String product = getString(R.string.billing);
        findViewById(R.id.buy_button).setOnClickListener(v -> BillingHelper.startPurchase(getIapConnector(), this, product));
        findViewById(R.id.continue_button).setOnClickListener(v -> {
            startActivity(new Intent(this, ContainerActivity.class));
            finish();
        });
        // Built once and shared by the callback below; it is invoked with a null view because no
        // click triggers it.
        ActionClickListener unlock = new ActionClickListener(this, 0);
        getIapConnector().a().a.add(new r_2() {
            @Override
            public void a(Map<String, ? extends List<j_2>> map) {
            }

            @Override
            public void c(k_2 purchase) {
                // c forwards to d, so both callbacks run one product check.
                d(purchase);
            }

            @Override
            public void d(k_2 purchase) {
                // A purchase whose k differs from the product id does nothing.
                if (product.equals(purchase.k)) unlock.onClick(null);
            }
        });
    }
}
