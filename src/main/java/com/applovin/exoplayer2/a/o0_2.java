/*
 * Applies remote-config ad flags when the loading screen's config fetch completes. On success it
 * reads three booleans into the activity, then in this order starts the splash app-open ad,
 * preloads the shared interstitial and starts both native-ad view models. On failure it leaves the
 * loading screen by starting the container screen or the premium screen, depending on isPremium.
 * invoke separately forwards c to a_2.P.
 */
package com.applovin.exoplayer2.a;

import adrequests.AdRequestConfig;

import app.ads.preload.InterstitialManager;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import appopen.AppOpenLoader;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.fennonix.qr.scanner.R;
import com.fennonix.qr.scanner.activities.ContainerActivity;
import com.fennonix.qr.scanner.activities.LoadingActivity;
import com.fennonix.qr.scanner.activities.LoadingActivity.LiveDataObserverAdapter;
import com.fennonix.qr.scanner.activities.PremiumActivity;

import app.listeners.LoadingCallback;
import app.listeners.LoadingStateHandler;
import app.listeners.PrimaryClientSetter;
import app.listeners.SecondaryClientSetter;

import remoteconfig.RemoteFlags;

import runtime.RuntimeChecks;

public final class o0_2 implements com.applovin.exoplayer2.l.p_2.a_2, OnCompleteListener {

    public final Object c;

    public o0_2(Object o) {
        this.c = o;
    }

    @Override
    public final void onComplete(Task task) {
        LoadingActivity loadingActivity = (LoadingActivity) this.c;
        RuntimeChecks.checkParameterNotNull(loadingActivity, "this$0");
        RuntimeChecks.checkParameterNotNull(task, "task");
        // Each flag is read from remoteConfig, which must already be set; checkNotNull reports a
        // missing config before any ad work starts.
        if (task.isSuccessful()) {
            RemoteFlags nativeConfig = loadingActivity.remoteConfig;
            RuntimeChecks.checkNotNull(nativeConfig);
            loadingActivity.nativeEnabled = nativeConfig.getFlag("nativeId");
            RemoteFlags splashConfig = loadingActivity.remoteConfig;
            RuntimeChecks.checkNotNull(splashConfig);
            loadingActivity.splashEnabled = splashConfig.getFlag("splashId");
            RemoteFlags interstitialConfig = loadingActivity.remoteConfig;
            RuntimeChecks.checkNotNull(interstitialConfig);
            loadingActivity.interstitialEnabled = interstitialConfig.getFlag("interstitialId");
            // A new LoadingStateHandler is created and stored on the activity on every successful
            // completion, before AppOpenLoader.load receives it.
            if (loadingActivity.splashEnabled) {
                MobileAds.initialize(loadingActivity, new LoadingCallback());
                loadingActivity.loadingStateHandler = new LoadingStateHandler(loadingActivity);
                // The ad request is built from an unconfigured builder, and the splash unit id
                // comes from the appOpenIdSplash string resource.
                AdRequestConfig adRequest = new AdRequestConfig(new AdRequestConfig.Builder());
                String string = loadingActivity.getString(R.string.appOpenIdSplash);
                LoadingStateHandler loadingStateHandler = loadingActivity.loadingStateHandler;
                RuntimeChecks.checkNotNull(loadingStateHandler);
                AppOpenLoader.load(loadingActivity, string, adRequest, loadingStateHandler);
            }
            if (loadingActivity.interstitialEnabled) {
                // The interstitial is a lazily created shared instance built from the application
                // context; if it already exists, only load is called again.
                if (InterstitialManager.instance == null) {
                    Context applicationContext = loadingActivity.getApplicationContext();
                    RuntimeChecks.checkExpressionNotNull(applicationContext, "context.applicationContext");
                    InterstitialManager.instance = new InterstitialManager(applicationContext);
                }
                InterstitialManager helper = InterstitialManager.instance;
                if (helper != null) {
                    helper.load();
                }
            }
            // The two view models are wired crosswise: the primary model's state is observed with
            // SecondaryClientSetter and the secondary's with PrimaryClientSetter, and each
            // observation is tied to the activity's lifecycle.
            if (loadingActivity.nativeEnabled) {
                loadingActivity.getPrimaryViewModel().load(loadingActivity);
                LiveData primaryState = loadingActivity.getPrimaryViewModel().state;
                SecondaryClientSetter secondaryClientSetter = SecondaryClientSetter.INSTANCE;
                primaryState.observe(loadingActivity, new LiveDataObserverAdapter(secondaryClientSetter));
                loadingActivity.getSecondaryViewModel().load(loadingActivity);
                LiveData secondaryState = loadingActivity.getSecondaryViewModel().state;
                PrimaryClientSetter primaryClientSetter = PrimaryClientSetter.INSTANCE;
                secondaryState.observe(loadingActivity, new LiveDataObserverAdapter(primaryClientSetter));
            }
        } else {
            // Only a failed fetch starts an activity here: isPremium true goes to
            // ContainerActivity and false to PremiumActivity.
            loadingActivity.startActivity(loadingActivity.isPremium ? new Intent(loadingActivity, ContainerActivity.class) : new Intent(loadingActivity, PremiumActivity.class));
        }
    }

    @Override
    public final void invoke(Object listener) {
        a_2.P((b_2.a_2) this.c, (b_2) listener);
    }
}
