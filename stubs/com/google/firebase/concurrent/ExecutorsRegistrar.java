// Stand-in for Firebase's executors registrar (not served): b supplies the shared scheduler,
// made on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public final class ExecutorsRegistrar {

    private static ScheduledExecutorService scheduler;

    public static final Supplier<ScheduledExecutorService> b = () -> {
        synchronized (ExecutorsRegistrar.class) {
            if (scheduler == null) {
                scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
                    Thread thread = new Thread(task, "Firebase Scheduler");
                    thread.setDaemon(true);
                    return thread;
                });
            }
            return scheduler;
        }
    };
}
