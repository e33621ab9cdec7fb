/*
 * Inflates the Wi-Fi form, keeps its two text fields and the chosen security type in public
 * fields, and wires the create button to a WifiQrClickListener that reads them from this fragment.
 */
package app.generate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.fennonix.qr.scanner.R;

import app.listeners.WifiQrClickListener;
import generator.QrCodeGenerator;

/**
 * Form for a network name, password and security type ("" for none, else WEP or WPA), which
 * WifiQrClickListener reads when the create button is pressed.
 */
public class WifiFragment extends Fragment {
    public QrCodeGenerator listener;
    public EditText ssidInput;
    public EditText passwordInput;
    /**
     * Changes only through the radio group's listener, so it stays empty until the user changes
     * the checked button.
     */
    public String securityType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_generate_wifi, container, false);
        ssidInput = rootView.findViewById(R.id.ssid_input);
        passwordInput = rootView.findViewById(R.id.password_input);
        RadioGroup securityGroup = rootView.findViewById(R.id.security_group);
        securityGroup.setOnCheckedChangeListener((group, checkedId) ->
                securityType = checkedId == R.id.security_wep ? "WEP" : checkedId == R.id.security_wpa ? "WPA" : "");
        rootView.findViewById(R.id.create_button).setOnClickListener(new WifiQrClickListener(this, 1));
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView; a host that isn't a QrCodeGenerator makes the cast throw.
        listener = (QrCodeGenerator) getActivity();
    }
}
