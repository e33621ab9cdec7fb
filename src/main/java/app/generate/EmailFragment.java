/*
 * Shows an email form with recipient, subject and body inputs and a create button wired to an
 * ActionClickListener that is given this fragment. onAttach requires the host activity to be a
 * QrCodeGenerator and keeps it as listener.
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
import app.listeners.ActionClickListener;

public class EmailFragment extends Fragment {
    public QrCodeGenerator listener;
    /**
     * These are filled in onCreateView, so they stay null until the view exists; they are public
     * so the click listener holding this fragment can read them.
     */
    public EditText emailInput;
    public EditText subjectInput;
    public EditText contentInput;


    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_generate_email, container, false);

        Button createButton = rootView.findViewById(R.id.create_button);
        emailInput = rootView.findViewById(R.id.email_to_input);
        subjectInput = rootView.findViewById(R.id.subject_input);
        contentInput = rootView.findViewById(R.id.content_input);
        createButton.setOnClickListener(new ActionClickListener(this, 1));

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
            // A host that doesn't implement QrCodeGenerator makes attach fail with a
            // ClassCastException naming the activity.
            listener = (QrCodeGenerator) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement HeadlineListener");
        }
    }

}
