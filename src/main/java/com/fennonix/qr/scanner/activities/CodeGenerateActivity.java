/*
 * Picks a form fragment from the FRAGMENT_CODE extra, places it in form_container, and serves as
 * the QrCodeGenerator that forms such as TextFragment take from their host in onAttach. A form's
 * onGenerate call lands here and starts LoadingAdActivity with the payload. On each resume, users
 * who aren't premium trigger a remote config fetch, while premium users have the ad container
 * hidden.
 */
package com.fennonix.qr.scanner.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.applovin.exoplayer2.a.e0_2;
import com.fennonix.qr.scanner.R;
import com.romainpiel.shimmer.Shimmer;

import app.adapters.AdBaseActivity;
import app.generate.AppListFragment;
import app.generate.ContactFragment;
import app.generate.EmailFragment;
import app.generate.EventFragment;
import app.generate.LocationFragment;
import app.generate.PhoneFragment;
import app.generate.SmsFragment;
import app.generate.TextFragment;
import app.generate.WifiFragment;
import databinding.AdLayoutBinding;
import databinding.CodeGenerateBinding;
import generator.QrCodeGenerator;

/**
 * Hosts the form chosen by FRAGMENT_CODE (the create grid's position) and turns its payload into a
 * code through LoadingAdActivity.
 */
public final class CodeGenerateActivity extends AdBaseActivity implements QrCodeGenerator {
    public boolean bannerVisible, interstitialShown;
    public CodeGenerateBinding binding;
    public Shimmer shimmer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_generate);
        // Wraps the root layout with the ad layout bound from the view whose id is google;
        // onResume hides that ad container for premium users.
        binding = new CodeGenerateBinding((RelativeLayout) findViewById(R.id.root),
                AdLayoutBinding.bind(findViewById(R.id.google)));
        shimmer = new Shimmer();
        // Only on first creation: after a recreation the FragmentManager restores the earlier form
        // with its state, and replacing it would throw that state away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.form_container, newForm(getIntent().getIntExtra("FRAGMENT_CODE", 0))).commit();
        }
    }

    /** Positions follow R.array.titleArray. */
    private static Fragment newForm(int code) {
        // For example, code 3 opens SmsFragment, while 0, 5 and any code not listed open
        // TextFragment.
        switch (code) {
            case 1: return new PhoneFragment();
            case 2: return new EmailFragment();
            case 3: return new SmsFragment();
            case 4: return new WifiFragment();
            case 6: return new LocationFragment();
            case 7: return new ContactFragment();
            case 8: return new EventFragment();
            case 9: return new AppListFragment();
            default: return new TextFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a user who isn't premium gets initRemoteConfig and a
        // fetchAndActivate each time the screen comes back.
        if (!isPremium) {
            initRemoteConfig();
            remoteConfig.fetchAndActivate().addOnCompleteListener(new e0_2(this));
        } else {
            binding.google.adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGenerate(String text, String type) {
        // Forms reach this through their listener field; the payload and type travel as QR_STRING
        // and QR_TYPE, with the premium flag copied alongside and the activity extra set to 0.
        Intent intent = new Intent(this, LoadingAdActivity.class);
        intent.putExtra("activity", 0);
        intent.putExtra("QR_STRING", text);
        intent.putExtra("QR_TYPE", type);
        intent.putExtra("isPremium", isPremium);
        startActivity(intent);
    }
}
