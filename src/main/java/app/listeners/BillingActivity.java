/*
 * Base activity that reads saved isPremium and isBilling flags from a private preferences file
 * named after the package, then builds iapConnector from three single-item lists and a key string
 * taken from resources. It then registers three callbacks on getIapConnector().a(). The first
 * copies a reported flag into billingStatus, and an observer logs every value billingStatus takes.
 * The second shows a toast when a finished purchase matches the billing resource. The third is a
 * SubscriptionListener. Subclasses must let this onCreate run before calling getIapConnector.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import com.fennonix.qr.scanner.R;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import x8.a_2;
import x8.j_2;
import x8.k_2;
import x8.q;
import x8.r_2;

public abstract class BillingActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Both flags default to false when the preference key has never been written.
     */
    public boolean isPremium, isBilling;
    public SharedPreferences sharedPreferences;
    public q iapConnector;
    public final MutableLiveData<Boolean> billingStatus = new MutableLiveData<>();

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        isBilling = sharedPreferences.getBoolean("isBilling", false);
        isPremium = sharedPreferences.getBoolean("isPremium", false);
        // Starts at false, so the observer attached at the end of onCreate logs false until a
        // callback reports otherwise.
        billingStatus.setValue(false);

        iapConnector = new q(
                this,
                CollectionsKt.listOf("lifetime"),
                CollectionsKt.listOf(getResources().getString(R.string.billing)),
                CollectionsKt.listOf("yearly"),
                getString(R.string.key)
        );

        // Each callback gets a response code and a flag, logs both, and stores the flag in
        // billingStatus.
        getIapConnector().a().c.add((a_2) (responseCode, purchased) -> {
            Log.d("KSA", "This is the status: " + purchased + " and response code is: " + responseCode);
            billingStatus.setValue(purchased);
        });

        getIapConnector().a().a.add(new r_2() {
            @Override
            public void a(Map<String, ? extends List<j_2>> map) {
            }

            @Override
            public void c(k_2 purchase) {
            }

            @Override
            public void d(k_2 purchase) {
                // Only a purchase whose k field equals the billing string resource shows the
                // toast; any other purchase passes silently.
                if (Intrinsics.areEqual(purchase.k, getResources().getString(R.string.billing)))
                    Toast.makeText(BillingActivity.this, getResources().getString(R.string.purchased), Toast.LENGTH_SHORT).show();
            }
        });

        getIapConnector().a().b.add(new SubscriptionListener());

        billingStatus.observe(this, new ObserverAdapter());
    }

    /**
     * Before onCreate sets the field, this throws an UninitializedPropertyAccessException naming
     * iapConnector, and the throw null after it is never reached.
     */
    public final q getIapConnector() {
        q iAPConnector = iapConnector;
        if (iAPConnector != null) return iAPConnector;
        Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
        throw null;
    }

}
