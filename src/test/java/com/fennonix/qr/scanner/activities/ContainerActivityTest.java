/*
 * Robolectric tests for the home screen, ContainerActivity. The screen swaps fragments in
 * fragment_container, tagged scanTag, createTag or historyTag, from the bottom bar, a seven-entry
 * drawer list, the back key and the camera permission result. open writes isPremium to the shared
 * preferences named after the package and optionally grants the camera, then builds the activity
 * and idles the looper. The remaining tests follow the drawer's links to settings, store, share
 * and purchase, the exit screen and the banner shown only to free users.
 */
package com.fennonix.qr.scanner.activities;

import static android.Manifest.permission.CAMERA;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import billing.GoogleBillingService;
import com.fennonix.qr.scanner.R;
import databinding.ActivityContainerBinding;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String store = "play.google.com/store/apps/details?id=" + app.getPackageName();

    /** Opens home as the splash does: premium users with the camera allowed unless said otherwise. */
    private ContainerActivity open(boolean premium, boolean camera) {
        // commit writes synchronously, so the flag is stored before the activity reads it during
        // setup.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("isPremium", premium).commit();
        if (camera) shadowOf(app).grantPermissions(CAMERA);
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        // Idling runs the fragment transactions and posted work started while the activity was set
        // up.
        shadowOf(getMainLooper()).idle();
        return home;
    }

    private static String tag(ContainerActivity home) {
        // Reads the tag of the fragment currently in the container; this throws if the container
        // is empty.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getTag();
    }

    private static Intent next(Activity activity) {
        // Returns null when nothing has been started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The bottom bar's views shown, in the binding's order: generate, history and scan, each image then text. */
    private static String shown(ActivityContainerBinding b) {
        StringBuilder s = new StringBuilder();
        // One digit per view, 1 when visible; for example "100101" after choosing generate means
        // the chosen tab shows only its image and the other two show only their text.
        for (View v : new View[]{b.generateImg, b.generateTxt, b.historyImg, b.historyTxt, b.scanImg, b.scanTxt})
            s.append(v.getVisibility() == View.VISIBLE ? 1 : 0);
        return s.toString();
    }

    /** Lets the drawer's closing slide end; nothing draws here, so the test drives its scroll. */
    private static void assertDrawerClosed(ContainerActivity home) {
        // A second of looper time covers the close animation; computeScroll then moves the drawer
        // by hand, because nothing draws in these tests.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.binding.drawerLayout.computeScroll();
        shadowOf(getMainLooper()).idle();
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    private static void clickEntry(ContainerActivity home, int position) {
        // The drawer is opened without animation, so it is open at once.
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(getMainLooper()).idle();
        RecyclerView list = home.binding.recyclerView;
        // Scrolling to the entry and laying out the list makes its view holder exist;
        // findViewHolderForAdapterPosition would return null for an entry that was not bound.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertDrawerClosed(home);
    }

    @Test
    public void opensOnTheScanScreenWithTheDrawerListAndLogsTheVisit() {
        ContainerActivity home = open(true, true);
        // The drawer holds seven entries, and the scan screen is shown first when the camera is
        // allowed.
        assertEquals(7, home.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("scanTag", tag(home));
        // The first log entry under the FirebaseAnalytics tag records the visit with
        // ContainerActivityLog.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("ContainerActivityLog"));
    }

    @Test
    public void asksForTheCameraAndShowsScanOnlyWhenGranted() {
        ContainerActivity home = open(true, false);
        // The camera is requested with request code 83.
        assertEquals(83, shadowOf(home).getLastRequestedPermission().requestCode);
        // -1 is PERMISSION_DENIED; after a denial nothing is put in the container.
        home.onRequestPermissionsResult(83, new String[]{CAMERA}, new int[]{-1});
        shadowOf(getMainLooper()).idle();
        assertEquals(0, home.binding.fragmentContainer.getChildCount());
        // 0 is PERMISSION_GRANTED; after a grant the scan screen appears.
        home.onRequestPermissionsResult(83, new String[]{CAMERA}, new int[]{0});
        shadowOf(getMainLooper()).idle();
        assertEquals("scanTag", tag(home));
    }

    @Test
    public void bottomBarSwitchesScreens() {
        ContainerActivity home = open(true, true);
        home.binding.generateTxt.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("createTag", tag(home));
        assertEquals("100101", shown(home.binding));
        home.binding.historyTxt.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("historyTag", tag(home));
        assertEquals("011001", shown(home.binding));
        home.binding.scanTxt.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("scanTag", tag(home));
        assertEquals("010110", shown(home.binding));
    }

    @Test
    public void drawerEntries() {
        ContainerActivity home = open(true, true);
        clickEntry(home, 0);
        assertEquals("createTag", tag(home));
        clickEntry(home, 2);
        assertEquals("historyTag", tag(home));
        clickEntry(home, 1);
        assertEquals("scanTag", tag(home));
        clickEntry(home, 3);
        assertEquals(SettingsActivity.class.getName(), next(home).getComponent().getClassName());
        clickEntry(home, 4);
        // By default the listing opens as a market URI.
        assertEquals("market://details?id=" + app.getPackageName(), next(home).getDataString());
        // no store app: the web listing
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + store)), browser);
        clickEntry(home, 4);
        assertEquals("http://" + store, next(home).getDataString());
        shadowOf(app).checkActivities(false);
        clickEntry(home, 5);
        // Share goes through a chooser, so the text sits in the wrapped intent under EXTRA_INTENT.
        Intent share = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.share_app_message) + "\nhttps://" + store, share.getStringExtra(Intent.EXTRA_TEXT));
        clickEntry(home, 6);
        GoogleBillingService billing = home.getIapConnector().a();
        // The purchase flow was started for the product id "premium".
        assertEquals("premium", billing.launchedProductId);
        shadowOf(getMainLooper()).idle();
        // After the looper runs, billingStatus holds false.
        assertFalse(home.billingStatus.getValue());
    }

    @Test
    public void menuOpensSettingsOrClosesTheDrawer() {
        ContainerActivity home = open(true, true);
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(getMainLooper()).idle();
        // With the drawer open, the settings item only closes the drawer and starts nothing; the
        // second click, with the drawer closed, opens settings.
        shadowOf(home).clickMenuItem(R.id.menu_settings);
        assertDrawerClosed(home);
        assertNull(next(home));
        shadowOf(home).clickMenuItem(R.id.menu_settings);
        Intent settings = next(home);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        assertNotNull(screen.getDelegate().getSupportActionBar());
        // The settings screen has an action bar and a single preference.
        assertEquals(1, screen.getPreferenceScreen().getPreferenceCount());
    }

    @Test
    public void backReturnsToScanThenOffersToExit() {
        // This is a free user, because the exit screen's ad container is checked below.
        ContainerActivity home = open(false, true);
        home.binding.generateTxt.performClick();
        // Back from the create screen returns to scan and starts nothing.
        home.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals("scanTag", tag(home));
        assertEquals("010110", shown(home.binding));
        assertNull(next(home));
        // Back on the scan screen starts CloseAppActivity with NEW_TASK and CLEAR_TASK, so the
        // task holds only the exit screen.
        home.onBackPressed();
        Intent exit = next(home);
        assertEquals(CloseAppActivity.class.getName(), exit.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, exit.getFlags());
        CloseAppActivity close = Robolectric.buildActivity(CloseAppActivity.class, exit).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, close.findViewById(R.id.native_banner_ad_container).getVisibility());
        // The exit button has a height, so the ad container does not push it out of the layout.
        assertTrue(close.findViewById(R.id.exit_btn).getHeight() > 0);
        // Stay starts ContainerActivity again, and exit finishes the exit screen.
        close.findViewById(R.id.stay_btn).performClick();
        assertEquals(ContainerActivity.class.getName(), next(close).getComponent().getClassName());
        close.findViewById(R.id.exit_btn).performClick();
        assertTrue(close.isFinishing());
    }

    @Test
    public void freeUserSeesTheBannerPremiumUserNone() throws Exception {
        ContainerActivity home = open(false, true);
        // Waiting on the config's executor and then idling lets the ad flags arrive and the banner
        // load.
        home.remoteConfig.executor.submit(() -> { }).get();
        shadowOf(getMainLooper()).idle();
        View banner = home.binding.adLayout.nativeTemplateView.getChildAt(0);
        assertNotNull(banner);
        assertEquals(View.GONE, home.binding.adLayout.shimmerTextView.getVisibility());
        // Both the banner and the fragment container get a real height, so each keeps its room.
        assertTrue(banner.getMinimumHeight() > 0);
        assertTrue(home.binding.fragmentContainer.getHeight() > 0);
        // For a premium user the whole ad container is gone.
        assertEquals(View.GONE, open(true, true).binding.adLayout.adContainer.getVisibility());
    }
}
