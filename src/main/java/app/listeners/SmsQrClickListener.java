/*
 * Click listener whose kind chooses the action. Kind 0 finishes the owning CloseAppActivity. Any
 * other kind checks an SmsFragment's number and message fields and gives an SMS payload, in
 * QR_CODE format, to the fragment's listener.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.generate.SmsFragment;
import com.fennonix.qr.scanner.activities.CloseAppActivity;

public final class SmsQrClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    @Override
    public void onClick(View p) {
        switch (kind) {
            case 0 -> {
                CloseAppActivity activity = (CloseAppActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.finish();
            }
            default -> {
                String number = ((SmsFragment) owner).numberInput.getText().toString();
                String message = ((SmsFragment) owner).messageInput.getText().toString();

                // The number is checked first, so when both fields are empty only the number field
                // shows an error. Number 555 and message hi give the payload SMS:555:hi.
                if (TextUtils.isEmpty(number)) {
                    ((SmsFragment) owner).numberInput.setError("Number can't be empty");
                } else if (TextUtils.isEmpty(message)) {
                    ((SmsFragment) owner).messageInput.setError("Message can't be empty");
                } else {
                    ((SmsFragment) owner).listener.onGenerate("SMS:".concat(number + (message != null ? ":" + message : "")), "QR_CODE");
                }
            }
        }
    }

    public SmsQrClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

}
