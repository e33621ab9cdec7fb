/*
 * Robolectric tests for the code-generation screen. Each test opens CodeGenerateActivity with a
 * FRAGMENT_CODE extra that picks the form, fills its fields and presses create. It then reads the
 * QR_STRING extra of whatever activity was started next; no started activity means the input was
 * rejected. AsyncTask work is routed to one single-thread executor, so a test can drain it before
 * reading the Room database or the app list. The ad tests fill remote config server values, wait
 * on that config's executor and then idle the main looper so the fetch listener has run.
 */
package com.fennonix.qr.scanner.activities;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.preload.InterstitialManager;
import app.firebase.FirebaseApp;
import app.generate.AppListFragment;
import app.generate.ContactFragment;
import app.generate.CreateFragment;
import app.generate.EmailFragment;
import app.generate.EventFragment;
import app.generate.LocationFragment;
import app.generate.PhoneFragment;
import app.generate.SmsFragment;
import app.generate.TextFragment;
import app.generate.WifiFragment;
import app.remoteconfig.FirebaseRemoteConfig;
import app.remoteconfig.RemoteConfigComponent;

import com.fennonix.qr.scanner.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.WifiParsedResult;
import com.fennonix.qr.scanner.model.ScanRoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CodeGenerateActivityTest {
    /**
     * A single-thread executor runs queued tasks in order, so once a task submitted later has
     * finished, every task queued before it has finished too; JUnit builds a new test instance and
     * so a new executor for each test.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() {
        // Both singletons are static, so they are cleared here; otherwise an ad manager or
        // database from an earlier test would still be there, and bannerOnInterstitialOff relies
        // on the manager staying null.
        InterstitialManager.instance = null;
        ScanRoomDatabase.instance = null;
        // AsyncTask work now runs on background instead of the paused main looper, so tests
        // control when it finishes.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    private static CodeGenerateActivity open(int code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeGenerateActivity.class).putExtra("FRAGMENT_CODE", code);
        // setup() takes the activity through create, start, resume and visible, so its form
        // fragment is attached by the time this returns.
        return Robolectric.buildActivity(CodeGenerateActivity.class, intent).setup().get();
    }

    private static View form(CodeGenerateActivity activity) {
        // requireView throws if the fragment in form_container has no view yet, so this needs an
        // activity that has been fully set up.
        return activity.getSupportFragmentManager().findFragmentById(R.id.form_container).requireView();
    }

    /** Fills the form of that code (id, text pairs; a null text clicks the view), presses create and returns the code's text sent on, or null. */
    private static String generate(int code, Object... fields) {
        CodeGenerateActivity activity = open(code);
        View form = form(activity);
        // Fields come in pairs, so the array length must be even; for example generate(3,
        // R.id.number_input, "555") runs one pass with i = 0.
        for (int i = 0; i < fields.length; i += 2) {
            View field = form.findViewById((Integer) fields[i]);
            if (fields[i + 1] == null) field.performClick();
            else ((TextView) field).setText((String) fields[i + 1]);
        }
        form.findViewById(R.id.create_button).performClick();
        // getNextStartedActivity removes and returns the oldest started intent, whatever its
        // target; it is null when validation stopped the create button.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getStringExtra("QR_STRING");
    }

    private static FirebaseRemoteConfig remoteConfig() {
        // This is the default remote config instance from the app's component runtime; its server
        // map is what openWithFlags fills.
        return FirebaseApp.getInstance().componentRuntime.get(RemoteConfigComponent.class).getDefault();
    }

    @Test
    public void theCreateGridOpensEachForm() {
        // The array index equals FRAGMENT_CODE, and Website at index 5 reuses TextFragment, the
        // same form the text test fills with a URL.
        Class<?>[] forms = {TextFragment.class, PhoneFragment.class, EmailFragment.class, SmsFragment.class, WifiFragment.class,
                TextFragment.class, LocationFragment.class, ContactFragment.class, EventFragment.class, AppListFragment.class};
        String[] titles = {"Text", "Phone", "Email", "SMS", "Wi-Fi", "Website", "Location", "Contact", "Event", "Apps"};
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        home.binding.generateTxt.performClick();
        // Idling lets the fragment transaction started by the click commit, so CreateFragment is
        // in the container.
        shadowOf(getMainLooper()).idle();
        RecyclerView grid = ((CreateFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).binding.recyclerView;
        // Nothing is drawn here, so the grid is measured and laid out by hand to make it bind its
        // item views; 1080 by 1920 is large enough for all ten.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(10, grid.getChildCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.menu_title)).getText().toString());
            grid.getChildAt(i).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            // The position clicked is sent as the form code, so item i opens form i.
            assertEquals(i, intent.getIntExtra("FRAGMENT_CODE", -1));
            // A fresh generator is built from the very intent the grid sent, which checks the
            // intent and not a hand-made one.
            CodeGenerateActivity generator = Robolectric.buildActivity(CodeGenerateActivity.class, intent).setup().get();
            assertEquals(forms[i], generator.getSupportFragmentManager().findFragmentById(R.id.form_container).getClass());
        }
    }

    @Test
    public void textAndWebsiteSendTheTextAsTyped() {
        // Codes 0 and 5 pass the typed text on unchanged, with no prefix added.
        assertEquals("Hello there", generate(0, R.id.text_input, "Hello there"));
        assertEquals("https://example.com", generate(5, R.id.text_input, "https://example.com"));
    }

    @Test
    public void phone() {
        // The phone form prefixes the number with TEL: and adds nothing else.
        assertEquals("TEL:5551234", generate(1, R.id.phone_input, "5551234"));
    }

    @Test
    public void email() {
        // Empty subject or body fields are not tested here; the fields are written in the order
        // TO, SUB, BODY, each ending in a semicolon, with a closing double semicolon.
        assertEquals("MATMSG:\nTO:ann@example.com;\nSUB:Hi;\nBODY:See you;;",
                generate(2, R.id.email_to_input, "ann@example.com", R.id.subject_input, "Hi", R.id.content_input, "See you"));
    }

    @Test
    public void sms() {
        // The result is SMS:, the number, a colon, then the message.
        assertEquals("SMS:555:hi", generate(3, R.id.number_input, "555", R.id.message_input, "hi"));
    }

    @Test
    public void wifiAsksForThePasswordOnlyWithSecurity() {
        // With WPA chosen and no password typed, nothing is started and the result is null.
        assertNull(generate(4, R.id.ssid_input, "home", R.id.security_wpa, null));
        assertEquals("WIFI:S:home;T:WPA;P:pw;;", generate(4, R.id.ssid_input, "home", R.id.password_input, "pw", R.id.security_wpa, null));
        // When no security option is clicked, T and P stay empty even though a password was typed.
        assertEquals("WIFI:S:cafe;T:;P:;;", generate(4, R.id.ssid_input, "cafe", R.id.password_input, "ignored"));
        // a scanner reads back the name and password as typed, separators and all
        WifiParsedResult read = (WifiParsedResult) ResultParser.parseResult(new Result(generate(4, R.id.ssid_input, "Ann's; cafe",
                R.id.password_input, "p:w,d\\1", R.id.security_wpa, null), null, null, BarcodeFormat.QR_CODE));
        assertEquals("Ann's; cafe", read.getSsid());
        assertEquals("p:w,d\\1", read.getPassword());
    }

    @Test
    public void location() {
        // The coordinates are joined as geo:latitude,longitude.
        assertEquals("geo:48.85,2.35", generate(6, R.id.latitude_input, "48.85", R.id.longitude_input, "2.35"));
    }

    @Test
    public void contact() {
        // Fields left blank still appear as empty lines, in the fixed order N, ORG, TITLE, TEL,
        // URL, EMAIL, ADR.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:Ann\nORG:Acme\nTITLE:\nTEL:555\nURL:\nEMAIL:ann@example.com\nADR:\nEND:VCARD",
                generate(7, R.id.name_input, "Ann", R.id.organization_input, "Acme", R.id.phone_input, "555", R.id.email_input, "ann@example.com"));
    }

    @Test
    public void event() {
        // The displayed dates and 12-hour times become compact timestamps; for example "05 Jan
        // 2030" with "01:30 pm" becomes 20300105T133000.
        assertEquals("BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20300105T090000\nDTEND:20300105T133000\nEND:VEVENT",
                generate(8, R.id.text_input, "Party", R.id.start_date, "05 Jan 2030", R.id.start_time, "09:00 am",
                        R.id.end_date, "05 Jan 2030", R.id.end_time, "01:30 pm"));
    }

    @Test
    public void anEmptyRequiredFieldGetsTheErrorAndNothingIsGenerated() {
        // Each pair is a form code and its first required field; codes 5 and 9 are not listed.
        int[][] firstFields = {{0, R.id.text_input}, {1, R.id.phone_input}, {2, R.id.email_to_input}, {3, R.id.number_input},
                {4, R.id.ssid_input}, {6, R.id.latitude_input}, {7, R.id.name_input}, {8, R.id.text_input}};
        for (int[] codeAndField : firstFields) {
            CodeGenerateActivity activity = open(codeAndField[0]);
            // Create is pressed on an untouched form, so the first required field is empty.
            form(activity).findViewById(R.id.create_button).performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
            // The rejected field carries an error message, which TextView.getError exposes.
            assertNotNull(((TextView) form(activity).findViewById(codeAndField[1])).getError());
        }
        // the first empty one: a filled number with an empty message still gives nothing
        assertNull(generate(3, R.id.number_input, "555"));
    }

    @Test
    public void aCodeGoesThroughTheLoadingScreenToDetailsAndIsStored() throws Exception {
        CodeGenerateActivity activity = open(1);
        ((TextView) form(activity).findViewById(R.id.phone_input)).setText("5551234");
        form(activity).findViewById(R.id.create_button).performClick();
        // Create does not open the details screen directly; it goes through LoadingAdActivity with
        // activity 0 and the format name in QR_TYPE.
        Intent loading = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadingAdActivity.class.getName(), loading.getComponent().getClassName());
        assertEquals(0, loading.getIntExtra("activity", -1));
        assertEquals("QR_CODE", loading.getStringExtra("QR_TYPE"));
        // The loading screen is built from the intent it was sent and must start DetailsActivity
        // on its own.
        Intent details = shadowOf(Robolectric.buildActivity(LoadingAdActivity.class, loading).setup().get()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        DetailsActivity shown = Robolectric.buildActivity(DetailsActivity.class, details).setup().get();
        assertEquals("TEL:5551234", ((TextView) shown.findViewById(R.id.code_text)).getText().toString());
        // Shutting down and awaiting, with a five-second cap, lets the insert queued by the
        // details screen finish before the database is read.
        background.shutdown();
        background.awaitTermination(5, SECONDS);
        // This queries the text column of the scans table directly, below the app's own
        // data-access code.
        try (Cursor cursor = ScanRoomDatabase.instance.getOpenHelper().getReadableDatabase().query("SELECT text FROM scans")) {
            assertTrue(cursor.moveToNext());
            assertEquals("TEL:5551234", cursor.getString(0));
        }
    }

    @Test
    public void pickersWriteTheirChoiceAndTheEndDateStartsToday() {
        CodeGenerateActivity activity = open(8);
        View form = form(activity);
        form.findViewById(R.id.end_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        long min = date.getDatePicker().getMinDate();
        // The end date picker's minimum must be the moment it opened, so it must lie within the
        // last minute.
        assertTrue(min <= System.currentTimeMillis() && min > System.currentTimeMillis() - 60_000);
        // DatePicker months start at 0, so 0 is January.
        date.updateDate(2030, 0, 5);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.start_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 14:05 must show as "02:05 pm", zero-padded with a lowercase suffix.
        time.updateTime(14, 5);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling runs any work posted by the dialog listeners before the field texts are read.
        shadowOf(getMainLooper()).idle();
        assertEquals("05 Jan 2030", ((TextView) form.findViewById(R.id.end_date)).getText().toString());
        assertEquals("02:05 pm", ((TextView) form.findViewById(R.id.start_time)).getText().toString());
        // the noon and midnight hours show as 12
        form.findViewById(R.id.end_time).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(12, 30);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.start_time).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(0, 15);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("12:30 pm", ((TextView) form.findViewById(R.id.end_time)).getText().toString());
        assertEquals("12:15 am", ((TextView) form.findViewById(R.id.start_time)).getText().toString());
    }

    /**
     * Registers a fake installed package with the package manager: the app info carries the label
     * and flags, a Main activity is added, and a MAIN/LAUNCHER filter makes that activity show up
     * as launchable.
     */
    private static void install(String packageName, String label, int flags) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        app.flags = flags;
        ActivityInfo main = new ActivityInfo();
        main.packageName = packageName;
        main.name = packageName + ".Main";
        main.applicationInfo = app;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        packages.addOrUpdateActivity(main);
        packages.addIntentFilterForActivity(new ComponentName(packageName, main.name), launcher);
    }

    @Test
    public void appsListsLauncherAppsButNotSystemOnesAndSendsTheStoreLink() throws Exception {
        install("com.example.game", "Game", 0);
        // FLAG_SYSTEM marks Clock as a system app, which the list must leave out even though it
        // has a launcher activity.
        install("com.android.system.clock", "Clock", ApplicationInfo.FLAG_SYSTEM);
        CodeGenerateActivity activity = open(9);
        // Waiting on an empty task drains the app-list loading queued earlier on the same
        // executor, and the idle that follows delivers its result to the main thread.
        background.submit(() -> { }).get();
        shadowOf(getMainLooper()).idle();
        AppListFragment apps = (AppListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.form_container);
        RecyclerView list = apps.recyclerView;
        list.measure(0, 0);
        // The list is laid out by hand so that its rows are bound and can be read as child views.
        list.layout(0, 0, 1000, 2000);
        View game = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            String label = ((TextView) list.getChildAt(i).findViewById(R.id.app_label)).getText().toString();
            assertFalse(label.equals("Clock"));
            if (label.equals("Game")) game = list.getChildAt(i);
        }
        game.performClick();
        // The QR text is the Play Store details link built from the clicked app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.game",
                shadowOf(activity).getNextStartedActivity().getStringExtra("QR_STRING"));
    }

    /** Opens the Text form with these server flags and lets its fetch and the fetch's listener finish. */
    private static CodeGenerateActivity openWithFlags(String banner, String interstitial) throws Exception {
        // The flags are stored as the strings "true" and "false".
        remoteConfig().server.put("bannerId", banner);
        remoteConfig().server.put("interstitialId", interstitial);
        CodeGenerateActivity activity = open(0);
        // The empty task waits out the fetch already queued on the config's executor; the idle
        // then runs its listener on the main thread.
        activity.remoteConfig.executor.submit(() -> { }).get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void bannerOnInterstitialOff() throws Exception {
        CodeGenerateActivity activity = openWithFlags("true", "false");
        // One child in the template view means a banner was added.
        assertEquals(1, activity.binding.google.nativeTemplateView.getChildCount());
        // the banner loaded once laid out, which hides the shimmer label
        assertEquals(View.GONE, activity.binding.google.shimmerTextView.getVisibility());
        // the form keeps its room above the 50 dp banner
        assertTrue(form(activity).findViewById(R.id.create_button).getHeight() > 0);
        // With the interstitial flag off, no manager is created, so the null set in setUp remains.
        assertNull(InterstitialManager.instance);
    }

    @Test
    public void bannerOffInterstitialOn() throws Exception {
        CodeGenerateActivity activity = openWithFlags("false", "true");
        assertEquals(0, activity.binding.google.nativeTemplateView.getChildCount());
        // With the flag on, the manager exists and holds a loaded interstitial.
        assertNotNull(InterstitialManager.instance.interstitialAd);
    }
}
