/*
 * Shows a shimmering loading screen, gives a preloaded interstitial a chance to play, then routes
 * on. The launch target comes from the "activity" extra: 0 opens DetailsActivity with the QR
 * extras, 1 opens ContainerActivity for premium users or PremiumActivity otherwise, and any other
 * value only finishes. The activity registers itself as the listener of the shared
 * InterstitialManager, so routing runs in onAdFinished, which is called directly when no ad is
 * loaded.
 */
package com.fennonix.qr.scanner.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.MobileAds;
import com.fennonix.qr.scanner.R;
import com.romainpiel.shimmer.ShimmerTextView;

import app.ads.preload.InterstitialManager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import helpers.DelayedAction;
import app.listeners.LoadingAdCallback;

import java.util.Objects;

public final class LoadingAdActivity extends AppCompatActivity implements InterstitialManager.InterstitialListener {
    public LinearLayout loadingLayout;
    public int launchTarget;
    public boolean isPremium;
    public String qrString = "", qrType = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_ad);

        // MobileAds is initialized on every creation, with LoadingAdCallback as the completion
        // callback.
        MobileAds.initialize(this, new LoadingAdCallback());

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) supportActionBar.hide();

        loadingLayout = findViewById(R.id.loadingView);
        ShimmerTextView shimmerTextView = findViewById(R.id.shimmerTextView);
        new com.romainpiel.shimmer.Shimmer().start(shimmerTextView);

        // A missing extra gives -1, which onAdFinished handles by finishing without starting
        // anything.
        launchTarget = getIntent().getIntExtra("activity", -1);
        if (launchTarget == 0) {
            // For target 0 both extras are required; requireNonNull throws if the extras or either
            // string is absent.
            qrString = Objects.requireNonNull(Objects.requireNonNull(getIntent().getExtras()).getString("QR_STRING"));
            qrType = Objects.requireNonNull(Objects.requireNonNull(getIntent().getExtras()).getString("QR_TYPE"));
        }

        isPremium = getIntent().getBooleanExtra("isPremium", false);

        Log.d("TAG", "onCreate: " + launchTarget);

        if (InterstitialManager.instance == null) {
            Context applicationContext = getApplicationContext();
            InterstitialManager.instance = new InterstitialManager(applicationContext);
        }
        InterstitialManager interstitialAd = InterstitialManager.instance;
        assert interstitialAd != null;
        // The shared manager keeps one listener, so this replaces any earlier one and makes
        // onAdFinished here the route taken.
        interstitialAd.listener = this;
        if (InterstitialManager.instance == null) {
            Context applicationContext = getApplicationContext();
            InterstitialManager.instance = new InterstitialManager(applicationContext);
        }
        InterstitialManager instance = InterstitialManager.instance;
        assert instance != null;
        LinearLayout linearLayout = Objects.requireNonNull(loadingLayout);
        // The manager is given the loading layout as its container.
        instance.adContainer = linearLayout;
        // With a loaded ad, the loading layout is shown and a DelayedAction built with this
        // activity and the manager is posted after 500 ms.
        if (instance.interstitialAd != null) {
            linearLayout.setVisibility(View.VISIBLE);
            try {
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 1, instance), 500L);
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            // The listener was set to this activity above, so this calls onAdFinished at once,
            // still inside onCreate.
            InterstitialManager.InterstitialListener interstitialListener = instance.listener;
            assert interstitialListener != null;
            interstitialListener.onAdFinished();
        }


    }

    @Override
    public final void onAdFinished() {
        switch (launchTarget) {
            case 0:
                Intent intent = new Intent(this, DetailsActivity.class);
                intent.putExtra("QR_STRING", qrString);
                intent.putExtra("QR_TYPE", qrType);
                intent.putExtra("ADD_TO_HISTORY", true);
                startActivity(intent);
                break;
            case 1:
                startActivity(isPremium ? new Intent(this, ContainerActivity.class) : new Intent(this, PremiumActivity.class));
                break;
        }
        // The activity finishes after any target, so it never stays in the back stack.
        finish();
    }

}
