/*
 * Owns the set of realtime listeners and builds the handler around that same set. Listeners added
 * here are therefore seen by the handler without any copying.
 */
package app.remoteconfig.realtime;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

public final class RealtimeListenerHolder
{
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final com.google.firebase.remoteconfig.internal.d_2 handler;
    public final y6.f_2 analyticsConnector;

    /**
     * Calls e(0L) only while at least one listener is registered. The lock is the one held by this
     * holder's other synchronized methods.
     */
    public final synchronized void fetchIfListening()
    {
        if (!listeners.isEmpty())
            handler.e(0L);
    }

    public RealtimeListenerHolder(f6.e_2 firebaseApp, y6.f_2 analyticsConnector, com.google.firebase.remoteconfig.internal.b_2 settings, InstallationIdProvider installationIdProvider,
            Context context, com.google.firebase.remoteconfig.internal.c_2 metadataStore, ScheduledExecutorService service)
    {
        // The listeners set is passed by reference, so later changes to it reach the handler.
        handler = new com.google.firebase.remoteconfig.internal.d_2(firebaseApp, analyticsConnector, settings, installationIdProvider, context, listeners, metadataStore, service);
        this.analyticsConnector = analyticsConnector;
    }
}
