/*
 * Exercises fetch-and-activate on the default remote config instance. Each test first seeds the
 * defaults cache with splashId set to true, then changes what the server returns or makes it
 * refuse fetches, and checks both the flag and the task outcome. fetchAndActivate waits on the
 * config's executor, so the returned task can be inspected straight away.
 */
package app.remoteconfig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.firebase.FirebaseApp;
import app.remoteconfig.realtime.ConfigContainer;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseRemoteConfigTest {
    private FirebaseRemoteConfig remoteConfig;

    @Before
    public void setUp() throws Exception {
        // FirebaseApp was initialised by the app's start (ScannerApplication)
        remoteConfig = FirebaseApp.getInstance().componentRuntime.get(RemoteConfigComponent.class).getDefault();
        // After seeding, splashId reads true from defaults, and bannerId, which is absent, is an
        // unknown key.
        remoteConfig.defaultConfigsCache.put(new ConfigContainer(new JSONObject().put("splashId", "true"),
                ConfigContainer.DEFAULTS_FETCH_TIME, new JSONArray(), new JSONObject(), 0L));
    }

    private Task<Boolean> fetchAndActivate() throws Exception {
        Task<Boolean> task = remoteConfig.fetchAndActivate();
        // The empty task submitted to the executor is awaited so the fetch work queued before it
        // gets its turn before the task is returned.
        remoteConfig.executor.submit(() -> {}).get();
        return task;
    }

    @Test
    public void fetchedValueWinsOverDefaultAfterActivation() throws Exception {
        assertTrue(remoteConfig.getFlag("splashId"));
        remoteConfig.server.put("splashId", "false");
        assertTrue(fetchAndActivate().getResult());
        assertFalse(remoteConfig.getFlag("splashId"));
    }

    @Test
    public void unknownKeyReadsFalse() {
        assertFalse(remoteConfig.getFlag("bannerId"));
    }

    @Test
    public void failedFetchFailsTask() throws Exception {
        // With fetches refused, the task must fail with an IOException, and the flag keeps its
        // default value of true.
        remoteConfig.server.refuseFetches(true);
        Task<Boolean> task = fetchAndActivate();
        assertTrue(task.getException() instanceof IOException);
        assertTrue(remoteConfig.getFlag("splashId"));
    }
}
