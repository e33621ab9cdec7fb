/*
 * Shows a contact form of seven text inputs and a create button whose ContactClickListener
 * receives this fragment. onCreateView fills the input fields before the button can be pressed.
 * onAttach stores the host activity as the QrCodeGenerator listener and fails at once when the
 * activity doesn't implement it.
 */
package app.generate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fennonix.qr.scanner.R;

import generator.QrCodeGenerator;
import listeners.ContactClickListener;

public class ContactFragment extends Fragment {
    public QrCodeGenerator listener;
    /**
     * These are public, so the ContactClickListener holding this fragment can reach them; they are
     * null until onCreateView has run.
     */
    public EditText nameInput;
    public EditText organizationInput;
    public EditText titleInput;
    public EditText phoneInput;
    public EditText websiteInput;
    public EditText emailInput;
    public EditText addressInput;


    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_generate_contact, container, false);

        nameInput = rootView.findViewById(R.id.name_input);
        organizationInput = rootView.findViewById(R.id.organization_input);
        titleInput = rootView.findViewById(R.id.tittle_input);
        phoneInput = rootView.findViewById(R.id.phone_input);
        websiteInput = rootView.findViewById(R.id.website_input);
        emailInput = rootView.findViewById(R.id.email_input);
        addressInput = rootView.findViewById(R.id.address_input);

        Button createButton = rootView.findViewById(R.id.create_button);
        createButton.setOnClickListener(new ContactClickListener(this, 1));

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        try {
            // Throws ClassCastException at attach time, naming the activity, when the host doesn't
            // implement QrCodeGenerator.
            listener = (QrCodeGenerator) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement HeadlineListener");
        }
    }

}
