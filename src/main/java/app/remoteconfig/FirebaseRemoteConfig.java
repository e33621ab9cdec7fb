package app.remoteconfig;

import android.content.Context;

import app.remoteconfig.realtime.ConfigContainer;
import app.remoteconfig.server.RemoteConfigServer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import remoteconfig.RemoteFlags;

/**
 * The app's remote config: in-app defaults, values fetched from the server, and the active values
 * a fetch turns into once activated.
 */
public final class FirebaseRemoteConfig implements RemoteFlags {
    private static final List<String> TRUE_VALUES = Arrays.asList("1", "true", "t", "yes", "y", "on");

    public final Context context;
    /** Runs settings and fetches one after another, off the main thread. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ConfigCache defaultConfigsCache = new ConfigCache();
    /** The backend fetches read from. */
    public final RemoteConfigServer server = new RemoteConfigServer();
    volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(new FirebaseRemoteConfigSettings.Builder());
    private ConfigContainer fetched;
    private volatile ConfigContainer active;

    public FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /**
     * Fetches from the server unless the last fetch is younger than the minimum fetch interval,
     * then activates the fetched values. The result is true when that changed the active values;
     * the task fails when the fetch fails.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            Date now = new Date();
            if (fetched == null || now.getTime() - fetched.fetchTime.getTime() >= settings.minimumFetchIntervalInSeconds * 1000)
                fetched = new ConfigContainer(new JSONObject(server.fetch()), now, new JSONArray(), new JSONObject(), 0L);
            boolean activated = active != fetched;
            active = fetched;
            return activated;
        });
    }

    /** The active value, else the default, read as a boolean; an unknown key reads false. */
    @Override
    public boolean getFlag(String key) {
        String value = valueOf(active, key);
        if (value == null) value = valueOf(defaultConfigsCache.get(), key);
        return value != null && TRUE_VALUES.contains(value.toLowerCase(Locale.ROOT));
    }

    private static String valueOf(ConfigContainer container, String key) {
        return container == null ? null : container.configs.optString(key, null);
    }
}
