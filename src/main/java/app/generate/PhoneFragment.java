/*
 * Shows a single phone-number input with a create button handled by a TelQrClickListener that is
 * given this fragment. onAttach keeps the host activity as the QrCodeGenerator listener.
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
import app.listeners.TelQrClickListener;

public class PhoneFragment extends Fragment {
    public QrCodeGenerator listener;
    /**
     * Set in onCreateView and public, so the click listener holding this fragment can read it; it
     * is null before the view exists.
     */
    public EditText phoneInput;


    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_generate_phone, container, false);

        Button createButton = rootView.findViewById(R.id.create_button);
        phoneInput = rootView.findViewById(R.id.phone_input);
        createButton.setOnClickListener(new TelQrClickListener(this, 1));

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
            // A host activity that doesn't implement QrCodeGenerator makes attach throw a
            // ClassCastException.
            listener = (QrCodeGenerator) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement HeadlineListener");
        }
    }
}
