/*
 * Shows a form with latitude and longitude inputs and a create button handled by a
 * LocationClickListener that is given this fragment. onAttach keeps the host activity as the
 * QrCodeGenerator listener.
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

public class LocationFragment extends Fragment {
    public QrCodeGenerator listener;
    /**
     * Assigned in onCreateView and public, so the click listener holding this fragment can read
     * them; they are null before the view is created.
     */
    public EditText longitudeInput;
    public EditText latitudeInput;


    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_generate_location, container, false);

        latitudeInput = rootView.findViewById(R.id.latitude_input);
        longitudeInput = rootView.findViewById(R.id.longitude_input);

        Button createButton = rootView.findViewById(R.id.create_button);
        createButton.setOnClickListener(new LocationClickListener(this));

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
            // The cast fails with a ClassCastException naming the activity when the host doesn't
            // implement QrCodeGenerator.
            listener = (QrCodeGenerator) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement HeadlineListener");
        }
    }
}
