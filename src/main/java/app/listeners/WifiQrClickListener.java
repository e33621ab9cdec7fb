/*
 * Click listener whose kind chooses the action. Kind 0 calls showScanHome on a ContainerActivity.
 * Any other kind builds a Wi-Fi QR payload from a WifiFragment's SSID, securityType and password,
 * and gives it to the fragment's listener in QR_CODE format. The SSID is required, and the
 * password is required only when securityType is not empty. When a check fails, the matching field
 * gets an error and nothing is generated.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.generate.WifiFragment;
import com.fennonix.qr.scanner.activities.ContainerActivity;

public final class WifiQrClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    @Override
    public void onClick(View p) {
        switch (kind) {
            case 0 -> {
                ContainerActivity activity = (ContainerActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.showScanHome();
            }
            default -> {
                final String ssid = ((WifiFragment) owner).ssidInput.getText().toString();
                final String securityType = ((WifiFragment) owner).securityType;
                // When securityType is empty, the password field is ignored and the empty string
                // is used instead.
                final String password = ((WifiFragment) owner).securityType.equals("") ? "" : ((WifiFragment) owner).passwordInput.getText().toString();

                if (TextUtils.isEmpty(ssid)) {
                    ((WifiFragment) owner).ssidInput.setError("SSID can't be empty");
                } else if (!securityType.equals("") && TextUtils.isEmpty(password)) {
                    // A password is only asked for when a security type is set.
                    ((WifiFragment) owner).passwordInput.setError("Password can't be empty");
                } else {
                    StringBuilder builder = new StringBuilder("WIFI:");

                    if (ssid != null) {
                        builder.append("S:");
                        // Backslash, semicolon, comma, colon and double quote each get a backslash
                        // in front, so a value cannot end its field early; for example, home;net
                        // becomes home\;net.
                        builder.append(ssid.replaceAll("([\\\\;,:\"])", "\\\\$1"));
                        builder.append(";");
                    }

                    // securityType is written as is, with no escaping; an empty type gives T:;.
                    if (securityType != null) {
                        builder.append("T:");
                        builder.append(securityType);
                        builder.append(";");
                    }

                    // The empty string is not null, so an open network still writes P:;.
                    if (password != null) {
                        builder.append("P:");
                        builder.append(password.replaceAll("([\\\\;,:\"])", "\\\\$1"));
                        builder.append(";");
                    }

                    // The extra semicolon closes the record, so SSID home, type WPA and password
                    // pw give WIFI:S:home;T:WPA;P:pw;;.
                    builder.append(";");

                    ((WifiFragment) owner).listener.onGenerate(builder.toString(), "QR_CODE");
                }
            }
        }
    }

    public WifiQrClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

}
