// Stand-in for Firebase Remote Config's fetch handler and its server (not served): the server
// holds no values unless a test puts some.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {

    /** Backoff steps in minutes for repeated failures. */
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    public final c_2 g;
    public final Map<String, String> server = new HashMap<>();
    /** The headers the last fetch sent. */
    public Map<String, String> sentHeaders;

    public b_2(c_2 metadata) {
        g = metadata;
    }

    /** Fetches the server's values, unless the cached task holds a fetch younger than the interval. */
    public Task<Map<String, String>> b(long minimumIntervalSeconds, Task<Map<String, String>> cached, Map<String, String> headers) {
        long age = System.currentTimeMillis() - g.a.getLong("last_fetch_time_in_millis", 0L);
        if (cached.isSuccessful() && age < minimumIntervalSeconds * 1000) return cached;
        sentHeaders = headers;
        return Tasks.forResult(new HashMap<>(server));
    }
}
