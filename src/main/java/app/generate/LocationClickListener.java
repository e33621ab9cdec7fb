/*
 * Reads both text fields at click time and checks latitude before longitude, so only the first
 * empty field gets an error and nothing is generated until both hold text.
 */
package app.generate;

import android.text.TextUtils;
import android.view.View;

/**
 * Builds a geo: payload from a LocationFragment: latitude 48.85 and longitude 2.35 send
 * "geo:48.85,2.35".
 */
public final class LocationClickListener implements View.OnClickListener {

    public final LocationFragment fragment;

    public LocationClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View p) {
        String latitude = fragment.latitudeInput.getText().toString();
        String longitude = fragment.longitudeInput.getText().toString();
        if (TextUtils.isEmpty(latitude)) {
            fragment.latitudeInput.setError("Latitude can't be empty");
        } else if (TextUtils.isEmpty(longitude)) {
            fragment.longitudeInput.setError("Longitude can't be empty");
        } else {
            // Both values are used exactly as typed, spaces included, since only emptiness is
            // checked.
            fragment.listener.onGenerate("geo:" + latitude + "," + longitude, "QR_CODE");
        }
    }
}
