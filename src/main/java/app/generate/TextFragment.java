/*
 * Inflates a single text field and, when the create button is tapped, sends its content to the
 * host activity taken as QrCodeGenerator in onAttach.
 */
package app.generate;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fennonix.qr.scanner.R;

import generator.QrCodeGenerator;

/**
 * Plain text form, used for Text and Website: the code holds the text as typed.
 */
public class TextFragment extends Fragment {
    public QrCodeGenerator listener;
    public EditText textInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_generate_text, container, false);
        textInput = rootView.findViewById(R.id.text_input);
        rootView.findViewById(R.id.create_button).setOnClickListener(v -> {
            // Read at tap time; an empty field gets an error and nothing is sent.
            String text = textInput.getText().toString();
            if (TextUtils.isEmpty(text)) {
                textInput.setError("Text can't be empty");
            } else {
                // The type is fixed to QR_CODE whatever the text holds.
                listener.onGenerate(text, "QR_CODE");
            }
        });
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that isn't a QrCodeGenerator makes this cast throw ClassCastException.
        listener = (QrCodeGenerator) getActivity();
    }
}
