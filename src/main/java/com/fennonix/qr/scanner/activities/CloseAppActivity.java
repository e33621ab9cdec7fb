/*
 * Inflates the exit screen, attaches a SmsQrClickListener and a TelQrClickListener, both built
 * with this activity and 0, to its two buttons, and for users who aren't premium starts a native
 * banner load.
 */
package com.fennonix.qr.scanner.activities;

import android.os.Bundle;
import android.view.View;

import com.facebook.ads.NativeAdLayout;
import com.fennonix.qr.scanner.R;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import app.adapters.AdBaseActivity;
import app.listeners.SmsQrClickListener;
import app.listeners.TelQrClickListener;

/** The exit screen: exit leaves the app, stay goes back to ContainerActivity; non-premium users see a native banner. */
public final class CloseAppActivity extends AdBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_app);
        findViewById(R.id.exit_btn).setOnClickListener(new SmsQrClickListener(this, 0));
        findViewById(R.id.stay_btn).setOnClickListener(new TelQrClickListener(this, 0));
        // Premium users get no label, no shimmer and no ad load; isPremium is inherited from
        // AdBaseActivity.
        if (!isPremium) {
            ShimmerTextView adLabel = findViewById(R.id.shimmerTextView);
            adLabel.setVisibility(View.VISIBLE);
            // The label shimmers while the inherited loadNativeBannerAd runs, which receives it
            // together with the banner container.
            new Shimmer().start(adLabel);
            NativeAdLayout banner = findViewById(R.id.native_banner_ad_container);
            loadNativeBannerAd(this, adLabel, banner);
        }
    }
}
