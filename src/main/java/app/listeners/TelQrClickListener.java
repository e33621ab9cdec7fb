/*
 * Click listener whose kind chooses the action. Kind 0 starts ContainerActivity from the owning
 * CloseAppActivity without finishing it. Any other kind reads a PhoneFragment's phone field and
 * gives a TEL payload, in QR_CODE format, to the fragment's listener.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.generate.PhoneFragment;
import com.fennonix.qr.scanner.activities.CloseAppActivity;
import com.fennonix.qr.scanner.activities.ContainerActivity;

public final class TelQrClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    @Override
    public void onClick(View p) {
        switch (kind) {
            case 0 -> {
                CloseAppActivity activity = (CloseAppActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                Intent intent = new Intent(activity, ContainerActivity.class);
                activity.startActivity(intent);
            }
            default -> {
                String number = ((PhoneFragment) owner).phoneInput.getText().toString();

                // An empty number only sets an error on the field; otherwise number 5551234 gives
                // the payload TEL:5551234.
                if (TextUtils.isEmpty(number)) {
                    ((PhoneFragment) owner).phoneInput.setError("Number can't be empty");
                } else {
                    ((PhoneFragment) owner).listener.onGenerate("TEL:".concat("" + (number != null ? number : "")), "QR_CODE");
                }
            }
        }
    }

    public TelQrClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

}
