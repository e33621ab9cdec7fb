/*
 * Single-field callback adapter: the constructor stores one object in c, and each interface method
 * casts c to the type that method needs, so an instance works only for the callback it was built
 * for. then turns a messaging registration reply bundle into a token string or an IOException.
 * onComplete applies remote-config ad flags to the code-generation screen. invoke forwards to
 * a_2.c0, and onEvent opens a tapped history scan.
 */
package com.applovin.exoplayer2.a;

import app.ads.preload.InterstitialManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.on0;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.fennonix.qr.scanner.activities.CodeGenerateActivity;
import com.fennonix.qr.scanner.activities.DetailsActivity;
import com.romainpiel.shimmer.ShimmerTextView;

import androidx.fragment.app.Fragment;

import app.scan.storage.ScanEntity;

import databinding.CodeGenerateBinding;

import events.EventChannel;

import java.io.IOException;

import messaging.RegistrationClient;

import remoteconfig.RemoteFlags;

import runtime.RuntimeChecks;

public final class e0_2 implements com.applovin.exoplayer2.l.p_2.a_2, OnCompleteListener, Continuation, EventChannel.Listener {

    /**
     * Captured target whose runtime type decides which interface method may be called; every
     * method casts it without checking, so calling the wrong one throws ClassCastException.
     */
    public final Object c;

    public e0_2(Object o) {
        this.c = o;
    }

    @Override
    public final Object then(Task task) throws Exception {
        ((RegistrationClient) this.c).getClass();
        // getResult(IOException.class) rethrows an IOException that failed the task as it is,
        // instead of wrapping it.
        Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } else {
            // Keys are checked in a fixed order: registration_id, then unregistered, then error.
            // For example, a bundle holding both registration_id and error returns the id and
            // ignores the error.
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            } else {
                String unregistered = bundle.getString("unregistered");
                if (unregistered != null) {
                    return unregistered;
                } else {
                    String error = bundle.getString("error");
                    // RST gets its own INSTANCE_ID_RESET message, while any other error string
                    // becomes the exception message verbatim.
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (error != null) {
                        throw new IOException(error);
                    } else {
                        // A bundle with none of the three keys is logged with a stack trace and
                        // then reported the same way as a missing bundle.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        CodeGenerateActivity codeGenerateActivity = (CodeGenerateActivity) this.c;
        RuntimeChecks.checkParameterNotNull(codeGenerateActivity, "this$0");
        RuntimeChecks.checkParameterNotNull(task, "task");
        // A failed remote-config task leaves bannerVisible and interstitialShown at their previous
        // values and loads no ads.
        if (task.isSuccessful()) {
            RemoteFlags bannerConfig = codeGenerateActivity.remoteConfig;
            RuntimeChecks.checkNotNull(bannerConfig);
            codeGenerateActivity.bannerVisible = bannerConfig.getFlag("bannerId");
            RemoteFlags interstitialConfig = codeGenerateActivity.remoteConfig;
            RuntimeChecks.checkNotNull(interstitialConfig);
            codeGenerateActivity.interstitialShown = interstitialConfig.getFlag("interstitialId");
            // The banner path runs only when the flag is set and on0.j(codeGenerateActivity) also
            // returns true.
            if (codeGenerateActivity.bannerVisible && on0.j(codeGenerateActivity)) {
                CodeGenerateBinding visibilityBinding = codeGenerateActivity.binding;
                // binding is re-read and null-checked before each use; an unset binding is
                // reported through throwUninitializedProperty, and the following throw null ends
                // the method if that call returns.
                if (visibilityBinding == null) {
                    RuntimeChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                // The shimmer text is made visible and animated before showBannerAd receives both
                // the ad container and that same text view.
                visibilityBinding.google.shimmerTextView.setVisibility(View.VISIBLE);
                com.romainpiel.shimmer.Shimmer shimmer = codeGenerateActivity.shimmer;
                RuntimeChecks.checkNotNull(shimmer);
                CodeGenerateBinding shimmerBinding = codeGenerateActivity.binding;
                if (shimmerBinding == null) {
                    RuntimeChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                shimmer.start(shimmerBinding.google.shimmerTextView);
                CodeGenerateBinding templateBinding = codeGenerateActivity.binding;
                if (templateBinding == null) {
                    RuntimeChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                FrameLayout nativeTemplateView = templateBinding.google.nativeTemplateView;
                RuntimeChecks.checkExpressionNotNull(nativeTemplateView, "binding.google.nativeTemplateView");
                CodeGenerateBinding textBinding = codeGenerateActivity.binding;
                if (textBinding == null) {
                    RuntimeChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                ShimmerTextView shimmerTextView = textBinding.google.shimmerTextView;
                RuntimeChecks.checkExpressionNotNull(shimmerTextView, "binding.google.shimmerTextView");
                codeGenerateActivity.showBannerAd(nativeTemplateView, shimmerTextView);
            }
            if (codeGenerateActivity.interstitialShown) {
                // InterstitialManager.instance is a lazily created shared instance built from the
                // application context rather than the activity, so a screen that finds it already
                // set reuses it and only calls load again.
                if (InterstitialManager.instance == null) {
                    Context applicationContext = codeGenerateActivity.getApplicationContext();
                    RuntimeChecks.checkExpressionNotNull(applicationContext, "context.applicationContext");
                    InterstitialManager.instance = new InterstitialManager(applicationContext);
                }
                InterstitialManager helper = InterstitialManager.instance;
                if (helper != null) {
                    helper.load();
                }
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Requires c to have been built as a b_2.a_2; the listener is cast to b_2 and both are
        // passed to a_2.c0.
        a_2.c0((b_2.a_2) this.c, (b_2) listener);
    }

    /**
     * A history row was tapped: c is the HistoryFragment and the event the row's scan, which opens
     * in DetailsActivity without being stored again.
     */
    @Override
    public final void onEvent(Object event) {
        ScanEntity scan = (ScanEntity) event;
        Fragment fragment = (Fragment) this.c;
        Intent intent = new Intent(fragment.requireContext(), DetailsActivity.class);
        // Only the scan's text and type are passed to DetailsActivity, under the extra keys
        // QR_STRING and QR_TYPE.
        intent.putExtra("QR_STRING", scan.text);
        intent.putExtra("QR_TYPE", scan.type);
        fragment.startActivity(intent);
    }
}
