/*
 * Shows the splash layout and decides when to move on. Non-premium users fetch remote config, with
 * completion handed to o0_2; premium users skip the fetch and reach ContainerActivity after a
 * fixed delay. The next button's clicks go to LoadingClickListener in either case.
 */
package com.fennonix.qr.scanner.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.m_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.applovin.exoplayer2.a.o0_2;
import com.google.android.material.button.MaterialButton;
import com.fennonix.qr.scanner.R;

import app.adapters.AdBaseActivity;
import app.functions.UnaryFunction;
import app.viewbinding.ActivityLoadingBinding;
import app.listeners.LoadingClickListener;
import app.listeners.LoadingStateHandler;

import java.util.Objects;

public final class LoadingActivity extends AdBaseActivity {
    public ActivityLoadingBinding binding;
    public LoadingStateHandler loadingStateHandler;
    public boolean nativeEnabled, splashEnabled, interstitialEnabled;

    /**
     * Hands each observed value to a function.
     */
    public static final class LiveDataObserverAdapter implements Observer<Object> {
        private final UnaryFunction<Object, ?> function;

        public LiveDataObserverAdapter(UnaryFunction<Object, ?> function) {
            this.function = function;
        }

        @Override
        public void onChanged(Object value) {
            // The function's result is discarded; only its side effects matter.
            function.invoke(value);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind the views of activity_splash by hand
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        MaterialButton nextButton = (MaterialButton) m_2.a(R.id.next_btn, view);
        // Each required view is null-checked, and a missing one aborts creation with its resource
        // name.
        if (nextButton == null) throw missingView(view, R.id.next_btn);
        ProgressBar progressBar = (ProgressBar) m_2.a(R.id.progress, view);
        if (progressBar == null) throw missingView(view, R.id.progress);
        // The inflated root must itself be a ConstraintLayout, or this cast throws.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        binding = new ActivityLoadingBinding(rootLayout, nextButton, progressBar);
        setContentView(rootLayout);
        if (!isPremium) {
            initRemoteConfig();
            Objects.requireNonNull(remoteConfig).fetchAndActivate().addOnCompleteListener(new o0_2(this));
        } else {
            // onCreate runs on the main thread, so myLooper is non-null here. After 2000 ms
            // ContainerActivity starts, and finish removes the splash from the back stack.
            new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(() -> {
                startActivity(new Intent(LoadingActivity.this, ContainerActivity.class));
                finish();
            }, 2000L);
        }

        // The listener is attached in both branches, while the fetch or the delay may still be
        // pending.
        binding.button.setOnClickListener(new LoadingClickListener(this));
    }

    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
