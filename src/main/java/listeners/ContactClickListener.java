/*
 * On click, checks the contact form. When both name and phone are filled, it joins all seven
 * inputs into vCard 3.0 text and hands that text to the fragment's listener as a QR_CODE.
 */
package listeners;

import android.text.TextUtils;
import android.view.View;

import app.generate.ContactFragment;

/**
 * Builds a vCard payload from the seven fields of a ContactFragment; the name and the phone are
 * required, the other fields may stay empty.
 */
public final class ContactClickListener implements View.OnClickListener {

    public final int kind;
    public final ContactFragment fragment;

    public ContactClickListener(ContactFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View p) {
        String name = fragment.nameInput.getText().toString();
        String phone = fragment.phoneInput.getText().toString();
        // Only the first missing field gets an error: with both name and phone empty, only the
        // name is marked.
        if (TextUtils.isEmpty(name)) {
            fragment.nameInput.setError("Name can't be empty");
        } else if (TextUtils.isEmpty(phone)) {
            fragment.phoneInput.setError("Phone can't be empty");
        } else {
            // Every optional field adds its line even when empty; an empty title, for example,
            // gives the line TITLE: with nothing after it.
            String card = "BEGIN:VCARD\nVERSION:3.0\nN:" + name
                    + "\nORG:" + fragment.organizationInput.getText()
                    + "\nTITLE:" + fragment.titleInput.getText()
                    + "\nTEL:" + phone
                    + "\nURL:" + fragment.websiteInput.getText()
                    + "\nEMAIL:" + fragment.emailInput.getText()
                    + "\nADR:" + fragment.addressInput.getText()
                    + "\nEND:VCARD";
            // QR_CODE is spelled as a BarcodeFormat constant name.
            fragment.listener.onGenerate(card, "QR_CODE");
        }
    }
}
