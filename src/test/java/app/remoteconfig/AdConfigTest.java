/*
 * Launches the splash activity under Robolectric and checks the remote config it builds: its
 * minimum fetch interval, the default entries it stores, and the flags the splash reads after a
 * fetch. launchAndFetch waits on the config's executor and then runs the main looper, so results
 * are read only after both have had their turn. withDefaults wraps the application so that every
 * XML resource request returns a given document. A test hands that wrapped context to FirebaseApp
 * before launching, so the defaults come from that document.
 */
package app.remoteconfig;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Xml;


import app.firebase.FirebaseApp;

import com.fennonix.qr.scanner.activities.LoadingActivity;

import java.io.StringReader;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** The splash's remote config: settings and defaults from initRemoteConfig, flags read in o0_2. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    private static LoadingActivity launchAndFetch() throws Exception {
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Waiting on an empty task submitted to the config's executor lets fetch work queued
        // before it get its turn before anything is asserted.
        splash.remoteConfig.executor.submit(() -> { }).get();
        // Running the main looper then delivers any callbacks the fetch posted back to the main
        // thread.
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    @Test
    public void splashStoresSettingsAndDefaultsFromAdConfig() throws Exception {
        // This launch uses the application's own resources, unlike the next test, which swaps in
        // its own defaults document.
        FirebaseRemoteConfig config = launchAndFetch().remoteConfig;
        assertEquals(60L, config.settings.minimumFetchIntervalInSeconds);
        assertEquals(4, config.defaultConfigsCache.get().configs.length());
        assertTrue(config.getFlag("bannerId"));
    }

    @Test
    public void fetchedValueWinsIncompleteEntryIsSkippedUnknownKeyReadsFalse() throws Exception {
        // Four entries: nativeId with a value, splashId with no value, one with a value but no
        // key, and bannerId with a value. The final assertion expects only the two complete
        // entries to be kept.
        String xml = "<defaultsMap><entry><key>nativeId</key><value>true</value></entry>"
                + "<entry><key>splashId</key></entry><entry><value>true</value></entry>"
                + "<entry><key>bannerId</key><value>true</value></entry></defaultsMap>";
        // FirebaseApp must be initialised with the wrapped context before the launch, or the
        // defaults would come from the app's real resources.
        FirebaseApp.initializeApp(withDefaults(RuntimeEnvironment.getApplication(), xml));
        // The server returns false for nativeId while its default is true, so nativeEnabled
        // reading false shows that the fetched value won.
        FirebaseApp.getInstance().componentRuntime.get(RemoteConfigComponent.class).getDefault().server.put("nativeId", "false");
        LoadingActivity splash = launchAndFetch();
        assertTrue(splash.remoteConfig.getFlag("bannerId"));
        assertFalse(splash.nativeEnabled);
        // splashId's entry was skipped and nothing here supplies the interstitial flag, so both
        // read false, as any unknown key does.
        assertFalse(splash.splashEnabled);
        assertFalse(splash.interstitialEnabled);
        assertEquals(2, splash.remoteConfig.defaultConfigsCache.get().configs.length());
    }

    /** A context whose resources give this XML for any XML resource. */
    private static Context withDefaults(Context base, String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        // A dynamic proxy implements XmlResourceParser by forwarding each call to the plain pull
        // parser, except close, which does nothing.
        XmlResourceParser resourceParser = (XmlResourceParser) Proxy.newProxyInstance(AdConfigTest.class.getClassLoader(),
                new Class<?>[]{XmlResourceParser.class}, (proxy, method, args) -> method.getName().equals("close") ? null : method.invoke(parser, args));
        // These Resources are built from the base context's assets, metrics and configuration, and
        // override only getXml, so every id yields the same parser.
        Resources resources = new Resources(base.getAssets(), base.getResources().getDisplayMetrics(), base.getResources().getConfiguration()) {
            @Override
            public XmlResourceParser getXml(int id) {
                return resourceParser;
            }
        };
        return new ContextWrapper(base) {
            @Override
            public Context getApplicationContext() {
                // Returning the wrapper keeps callers of getApplicationContext on the overridden
                // resources rather than on the real application.
                return this;
            }

            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }
}
