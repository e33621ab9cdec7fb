/*
 * Shows the settings screen by adding the preferences from the XML resource after the delegate
 * activity's own setup.
 */
package com.fennonix.qr.scanner.activities;

import android.os.Bundle;

import com.fennonix.qr.scanner.R;

import app.listeners.PreferenceDelegateActivity;

/** The settings screen: the preferences of res/xml/settings.xml. */
public final class SettingsActivity extends PreferenceDelegateActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.settings);
    }
}
