/*
 * Inflates the SMS form, keeps its number and message fields in public fields, and wires the
 * create button to a SmsQrClickListener built with this fragment and 1.
 */
package app.generate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fennonix.qr.scanner.R;

import app.listeners.SmsQrClickListener;
import generator.QrCodeGenerator;

/**
 * Form for a number and a message, which SmsQrClickListener reads when the create button is pressed.
 */
public class SmsFragment extends Fragment {
    public QrCodeGenerator listener;
    public EditText numberInput;
    public EditText messageInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_generate_sms, container, false);
        numberInput = rootView.findViewById(R.id.number_input);
        messageInput = rootView.findViewById(R.id.message_input);
        // The listener gets the fragment itself, so it reads the input fields and listener when
        // the button is tapped.
        rootView.findViewById(R.id.create_button).setOnClickListener(new SmsQrClickListener(this, 1));
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView in the fragment lifecycle; a host activity that isn't a
        // QrCodeGenerator makes this cast throw ClassCastException.
        listener = (QrCodeGenerator) getActivity();
    }
}
