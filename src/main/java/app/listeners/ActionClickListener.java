/*
 * Reacts to a click using the type and target fixed at construction, and casts the target to
 * whatever that branch expects, so a mismatched pair fails with a ClassCastException on click. The
 * premium branch stores the unlock flag in preferences and moves on to the container screen. The
 * email branch reads three fields, stops at the first empty one, and otherwise passes an escaped
 * MATMSG string to the fragment's listener.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.fennonix.qr.scanner.activities.ContainerActivity;
import com.fennonix.qr.scanner.activities.PremiumActivity;

import checks.NullChecks;
import app.generate.EmailFragment;

/**
 * Click listener whose action depends on its type: type 0 unlocks premium on a
 * {@link PremiumActivity}, any other type validates the form of an
 * {@link EmailFragment} and generates a QR code from it.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                PremiumActivity premiumActivity = (PremiumActivity) target;
                int code = PremiumActivity.CODE;
                NullChecks.checkParameterNotNull(premiumActivity, "this$0");
                SharedPreferences sharedPreferences = premiumActivity.sharedPreferences;
                if (sharedPreferences == null) {
                    NullChecks.throwUninitialized("sharedPreferences");
                    // Ends the branch for the compiler, so sharedPreferences is known to be
                    // non-null afterwards; it runs only if the call above returns normally.
                    throw null;
                }
                // apply() saves the flag asynchronously, and calling finish() after starting the
                // container keeps back navigation from returning to this screen.
                sharedPreferences.edit().putBoolean("isPremium", true).apply();
                premiumActivity.startActivity(new Intent(premiumActivity, ContainerActivity.class));
                premiumActivity.finish();
                break;
            default:
                EmailFragment emailFragment = (EmailFragment) target;
                String email = emailFragment.emailInput.getText().toString();
                String subject = emailFragment.subjectInput.getText().toString();
                String body = emailFragment.contentInput.getText().toString();
                // Fields are checked in the order email, subject, body; only the first empty one
                // gets an error, and nothing is generated.
                if (TextUtils.isEmpty(email)) {
                    emailFragment.emailInput.setError("Email can't be empty");
                    return;
                } else if (TextUtils.isEmpty(subject)) {
                    emailFragment.subjectInput.setError("Subject can't be empty");
                    return;
                } else if (TextUtils.isEmpty(body)) {
                    emailFragment.contentInput.setError("Content can't be empty");
                    return;
                } else {
                    // MATMSG payload: recipient, subject and body
                    StringBuilder builder = new StringBuilder("MATMSG:\nTO:");
                    if (email != null) {
                        // A backslash is put before each backslash, semicolon, comma, colon or
                        // double quote, so "a;b" becomes "a\;b" and cannot end the field early.
                        builder.append(email.replaceAll("([\\\\;,:\"])", "\\\\$1"));
                    }
                    builder.append(";\nSUB:");
                    if (subject != null) {
                        builder.append(subject.replaceAll("([\\\\;,:\"])", "\\\\$1"));
                    }
                    builder.append(";\nBODY:");
                    if (body != null) {
                        builder.append(body.replaceAll("([\\\\;,:\"])", "\\\\$1"));
                    }
                    // The payload ends with ";;" and is passed with the format name "QR_CODE", for
                    // example "MATMSG:\nTO:x;\nSUB:y;\nBODY:z;;".
                    emailFragment.listener.onGenerate(builder.append(";;").toString(), "QR_CODE");
                    return;
                }
        }
    }
}
