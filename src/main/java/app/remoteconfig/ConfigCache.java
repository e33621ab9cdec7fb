/*
 * Keeps the last ConfigContainer put in a volatile field so other threads see it at once; put
 * returns an already completed task holding that container.
 */
package app.remoteconfig;

import app.remoteconfig.realtime.ConfigContainer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Holds one ConfigContainer in memory. */
public final class ConfigCache {
    private volatile ConfigContainer container;

    public Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public ConfigContainer get() {
        return container;
    }
}
