// Stands in for the Firebase Remote Config backend that app.remoteconfig fetches from: no network;
// it holds only the values a test's own call puts, and a test can make it refuse fetches.
package app.remoteconfig.server;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigServer {
    private final Map<String, String> values = new HashMap<>();
    private boolean refusing;

    public synchronized void put(String key, String value) {
        values.put(key, value);
    }

    public synchronized void refuseFetches(boolean refusing) {
        this.refusing = refusing;
    }

    /** The published values, as a fetch receives them. */
    public synchronized Map<String, String> fetch() throws IOException {
        if (refusing) throw new IOException("The Remote Config server refused the fetch");
        return new HashMap<>(values);
    }
}
