/*
 * Robolectric tests that drive the splash screen, the ad-gated hand-off activity and the premium
 * screen against stubbed ads, Remote Config and billing, and check which activity each path starts
 * next. Free or premium is decided by the isPremium flag in the package-named SharedPreferences,
 * which a test writes before building the activity. Posted work runs only when a test idles the
 * main looper, so each test idles it at chosen points. The static ad fields are shared across
 * tests and are cleared before each one.
 */
package com.fennonix.qr.scanner.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;


import app.ads.preload.InterstitialManager;
import app.ads.preload.PrimaryAdPreloader;
import app.ads.preload.SecondaryAdPreloader;
import app.firebase.FirebaseApp;
import app.listeners.LoadingFragment;
import app.remoteconfig.FirebaseRemoteConfig;
import app.remoteconfig.RemoteConfigComponent;
import billing.GoogleBillingService;

import com.fennonix.qr.scanner.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric gives each test a fresh application, so isPremium is unset unless the test
     * itself stores it.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);

    /**
     * These statics outlive a single test, so an ad loaded by an earlier test would otherwise
     * satisfy or break the next test's null and not-null checks.
     */
    @Before
    public void reset() {
        InterstitialManager.instance = null;
        PrimaryAdPreloader.loadedAd = null;
        SecondaryAdPreloader.loadedAd = null;
    }

    private static FirebaseRemoteConfig remoteConfig() {
        // The default instance is the one the splash fetches through, so refusing fetches on its
        // server before launch makes the splash's fetch fail.
        return FirebaseApp.getInstance().componentRuntime.get(RemoteConfigComponent.class).getDefault();
    }

    /** Opens the splash and lets its fetch and the fetch's listener finish. */
    private static LoadingActivity launchAndFetch() throws Exception {
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Blocks until an empty task queued behind the fetch on the config's executor has run;
        // idling the main looper afterwards runs what the fetch posted back, such as its listener.
        splash.remoteConfig.executor.submit(() -> { }).get();
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    private static String next(Activity activity) {
        // Robolectric keeps one app-wide queue of started intents and this call removes the head,
        // so each call sees the next start, even one made by another activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void freeUserWithFetchedConfigSeesAdsThenPremium() throws Exception {
        LoadingActivity splash = launchAndFetch();
        // No values were put on the stub server, so a successful fetch alone leaves all three
        // enabled.
        assertTrue(splash.splashEnabled && splash.interstitialEnabled && splash.nativeEnabled);
        // the app-open ad showed with LoadingFragment as its callback and closed
        assertEquals(PremiumActivity.class.getName(), next(splash));
        // The interstitial was already loaded while the splash ran.
        assertNotNull(InterstitialManager.instance.interstitialAd);
        // One more second lets the two preloaders' posted load answers arrive.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(PrimaryAdPreloader.loadedAd);
        assertNotNull(SecondaryAdPreloader.loadedAd);
        // a failed load or show leaves the next button
        splash.loadingStateHandler.e(new c3.i_2(3, "No fill"));
        assertEquals(View.VISIBLE, splash.binding.button.getVisibility());
        assertEquals(View.GONE, splash.binding.progressBar.getVisibility());
        // Hiding the button again shows that the show-failure callback below restores it by
        // itself.
        splash.binding.button.setVisibility(View.GONE);
        new LoadingFragment(splash).g(new c3.a_2(0, "Activity gone"));
        assertEquals(View.VISIBLE, splash.binding.button.getVisibility());
    }

    @Test
    public void freeUserWhoseFetchFailsGoesToPremium() throws Exception {
        // The fetch then throws, so the flags stay off and the free path still ends at the premium
        // screen.
        remoteConfig().server.refuseFetches(true);
        LoadingActivity splash = launchAndFetch();
        assertFalse(splash.splashEnabled);
        assertEquals(PremiumActivity.class.getName(), next(splash));
    }

    @Test
    public void premiumUserSkipsFetchAndMovesOnAfterTwoSeconds() {
        // commit writes synchronously, so the flag is stored before onCreate reads it.
        prefs.edit().putBoolean("isPremium", true).commit();
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertNull(splash.remoteConfig);
        // The move is delayed about two seconds: nothing has started at 1900 ms, and it has
        // started once 2100 ms have passed in total.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(next(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ContainerActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void nextButtonShowsTheInterstitialThenMovesOn() {
        prefs.edit().putBoolean("isPremium", true).commit();
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        splash.binding.button.performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("activity", -1));
        assertTrue(intent.getBooleanExtra("isPremium", false));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Drops the splash's own delayed start from the shared queue, so that next(loading) below
        // sees only what LoadingAdActivity starts.
        next(splash); // the premium splash's own move on
        // no interstitial loaded: on at once
        LoadingAdActivity loading = Robolectric.buildActivity(LoadingAdActivity.class, intent).setup().get();
        assertEquals(ContainerActivity.class.getName(), next(loading));
        // a loaded interstitial shows after 500 ms and the free user goes on when it closes
        InterstitialManager.instance = new InterstitialManager(app);
        InterstitialManager.instance.load();
        // Runs the stub's posted load answer, so the manager now holds an ad.
        shadowOf(getMainLooper()).idle();
        loading = Robolectric.buildActivity(LoadingAdActivity.class, intent.putExtra("isPremium", false)).create().start().resume().get();
        assertEquals(View.VISIBLE, loading.loadingLayout.getVisibility());
        assertNull(next(loading));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // Once the 500 ms delay has elapsed, the ad shows and closes, and the now free user is
        // sent to the premium screen.
        assertEquals(PremiumActivity.class.getName(), next(loading));
        assertNull(InterstitialManager.instance.interstitialAd);
        // target 0 opens the code's details and stores it
        Intent details = new Intent(app, LoadingAdActivity.class).putExtra("activity", 0)
                .putExtra("QR_STRING", "hello").putExtra("QR_TYPE", "QR_CODE");
        // The activity is built only for the intent it starts; its target 0 selects
        // DetailsActivity.
        intent = shadowOf(Robolectric.buildActivity(LoadingAdActivity.class, details).setup().get()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("hello", intent.getStringExtra("QR_STRING"));
        assertTrue(intent.getBooleanExtra("ADD_TO_HISTORY", false));
    }

    @Test
    public void premiumUnlocksOnlyWhenTheConnectorReportsThePurchase() {
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        GoogleBillingService service = premium.getIapConnector().a();
        premium.findViewById(R.id.buy_button).performClick();
        assertEquals(premium.getString(R.string.billing), service.launchedProductId);
        // Runs the stub's posted connection report, which says nothing is purchased, so nothing is
        // started.
        shadowOf(getMainLooper()).idle();
        assertNull(next(premium));
        // Continuing without buying reaches ContainerActivity but leaves isPremium false.
        premium.findViewById(R.id.continue_button).performClick();
        assertEquals(ContainerActivity.class.getName(), next(premium));
        assertFalse(prefs.getBoolean("isPremium", false));
        // The stub notifies the purchase listeners synchronously, so the flag, the start, the
        // toast and billingStatus are all set without idling the looper.
        service.completePurchase(premium.getString(R.string.billing));
        assertTrue(prefs.getBoolean("isPremium", false));
        assertEquals(ContainerActivity.class.getName(), next(premium));
        assertEquals(premium.getString(R.string.purchased), ShadowToast.getTextOfLatestToast());
        assertTrue(premium.billingStatus.getValue());
    }
}
