/*
 * Two-field adapter whose three uses depend on what c and d hold: invoke forwards to a_2.R, a
 * handles the result of consuming a billing purchase, and apply answers whether a delivery context
 * has any stored events.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import billing.GoogleBillingService;
import billing.PurchaseInfo;
import billing.PurchaseNotifier;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.c.e_2;

import encoding.PayloadEncoding;

import persistence.SqlEventStore;

import runtime.RuntimeChecks;

import transport.DeliveryContext;

public final class p_2 implements com.applovin.exoplayer2.l.p_2.a_2, SqlEventStore.DatabaseFunction {

    public final Object c;

    public final Object d;

    public p_2(Object o, Object o1) {
        this.c = o;
        this.d = o1;
    }

    @Override
    public final void invoke(Object listener) {
        e_2 format = (e_2) this.d;
        a_2.R((b_2.a_2) this.c, format, (b_2) listener);
    }

    /**
     * Receives the outcome of consuming the purchase in d. On code 0 it converts the purchase to
     * PurchaseInfo and posts PurchaseNotifier to the main looper, so the notification runs on the
     * UI thread whichever thread delivers this callback; any other code is only logged with the
     * debug message.
     */
    public final void a(com.android.billingclient.api.BillingResult billingResult, String purchaseToken) {
        GoogleBillingService service = (GoogleBillingService) this.c;
        Purchase purchase = (Purchase) this.d;
        RuntimeChecks.checkParameterNotNull(service, "this$0");
        RuntimeChecks.checkParameterNotNull(purchase, "$purchase");
        RuntimeChecks.checkParameterNotNull(billingResult, "billingResult");
        RuntimeChecks.checkParameterNotNull(purchaseToken, "<anonymous parameter 1>");
        if (billingResult.getResponseCode() == 0) {
            PurchaseInfo purchaseInfo = GoogleBillingService.toPurchaseInfo(purchase);
            new Handler(Looper.getMainLooper()).post(new PurchaseNotifier(service, purchaseInfo, false));
        } else {
            Log.d("GoogleBillingService", "Handling consumables : Error during consumption attempt -> " + billingResult.getDebugMessage());
        }
    }

    @Override
    public final Object apply(Object o) {
        SqlEventStore store = (SqlEventStore) this.c;
        DeliveryContext deliveryContext = (DeliveryContext) this.d;
        SQLiteDatabase database = (SQLiteDatabase) o;
        PayloadEncoding encoding = SqlEventStore.DEFAULT_ENCODING;
        store.getClass();
        // A null id means no matching context row was found, so the events table is not queried at
        // all.
        Long contextId = SqlEventStore.findContextId(database, deliveryContext);
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // LIMIT 1 makes the existence check stop at the first matching event, and the id is bound
        // as a string argument.
        Cursor rawQuery = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
        // The cursor is closed in finally, so it is released even if moveToNext throws.
        try {
            return rawQuery.moveToNext();
        } finally {
            rawQuery.close();
        }
    }
}
