/*
 * Calls callback classes of this package one at a time against small parts of messaging,
 * remote-config fetching, event storage and registration. Each call is checked for its effect: a
 * pending request dropped, a service stopping itself, an intent started again, a scheduled future
 * cancelled, fetch status and time written to preferences, custom headers sent with a fetch,
 * events stored and cleaned up, or a registration reply turned into an id or an error.
 */
package com.applovin.exoplayer2.a;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;
import com.google.firebase.remoteconfig.internal.c_2;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;

import messaging.IntentHandlingService;
import messaging.PendingRequests;
import messaging.RegistrationClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import persistence.SqlEventStore;
import remoteconfig.FetchRejectedException;
import transport.DeliveryContext;
import upload.EventUploader;

@RunWith(RobolectricTestRunner.class)
public class FirebaseCallbacksTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("fetch", 0);
    /**
     * The handler's metadata wraps these preferences, so fetch outcomes are read back from them
     * directly.
     */
    private final b_2 fetchHandler = new b_2(new c_2(prefs));

    @Test
    public void pendingRequestIsDroppedAndIntentFinished() {
        PendingRequests pending = new PendingRequests();
        Task<String> task = Tasks.forResult("token");
        pending.requests.put("scope", task);
        // The continuation is expected to hand back the very same task and to remove its scope,
        // leaving the pending map empty.
        assertSame(task, new r0_2(pending, "scope").then(task));
        assertTrue(pending.requests.isEmpty());
        IntentHandlingService service = Robolectric.setupService(IntentHandlingService.class);
        // The service is expected to stop itself even when the completed task failed.
        new r0_2(service, new Intent()).onComplete(Tasks.forException(new IOException()));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void result402DispatchesTheIntentAgain() {
        Intent intent = new Intent(app, IntentHandlingService.class);
        Task<Integer> started = Tasks.forResult(-1);
        // A -1 result returns the given task unchanged and starts nothing. A 402 result starts the
        // same intent again and yields a task whose result is -1.
        assertSame(started, new n_2(app, 0, intent).then(started));
        assertNull(shadowOf(app).getNextStartedService());
        Task<?> again = (Task<?>) new n_2(app, 0, intent).then(Tasks.forResult(402));
        assertEquals(-1, again.getResult());
        assertTrue(intent.filterEquals(shadowOf(app).getNextStartedService()));
    }

    @Test
    public void completionCancelsTheScheduledFuture() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> timeout = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
        // Completion, here with a successful null result, is expected to cancel a one-hour timeout
        // that has not yet fired.
        new x0_2(timeout).onComplete(Tasks.forResult(null));
        assertTrue(timeout.isCancelled());
        // Shutting down keeps the executor's thread from outliving the test.
        executor.shutdown();
    }

    @Test
    public void fetchOutcomeIsRecorded() {
        Task<Object> fetched = Tasks.forResult(null);
        // Date(1234) makes the stored time checkable exactly. A success writes status -1 and that
        // time; a FetchRejectedException then writes 2, and an IOException writes 1.
        assertSame(fetched, new y_2(fetchHandler, new Date(1234)).then(fetched));
        assertEquals(-1, prefs.getInt("last_fetch_status", 0));
        assertEquals(1234, prefs.getLong("last_fetch_time_in_millis", 0));
        new y_2(fetchHandler, new Date()).then(Tasks.forException(new FetchRejectedException("later")));
        assertEquals(2, prefs.getInt("last_fetch_status", 0)); // throttled
        new y_2(fetchHandler, new Date()).then(Tasks.forException(new IOException("offline")));
        assertEquals(1, prefs.getInt("last_fetch_status", 0)); // failed
    }

    @Test
    public void fetchSendsTheCustomHeaders() {
        // The value put on the server must come back as the fetch result, and the header map sent
        // must be the very same object that was passed in.
        fetchHandler.server.put("bannerId", "true");
        Map<String, String> headers = Collections.singletonMap("X-Client", "scanner");
        Task<?> fetch = (Task<?>) new j0_2(fetchHandler, headers).then(Tasks.forResult(null));
        assertEquals(fetchHandler.server, fetch.getResult());
        assertSame(headers, fetchHandler.sentHeaders);
    }

    @Test
    public void eventsAreStoredFoundPerContextAndCleanedUp() {
        SqlEventStore store = new SqlEventStore(app, "events.db");
        DeliveryContext context = new DeliveryContext("cct", 0);
        // Stores two events for one context, one stamped now and one at 0, and execute returns
        // null. The next checks expect events found for context 0 but not for context 1, and a
        // cleanup that reports 1.
        assertNull(new y_2(new EventUploader(store), asList(new SqlEventStore.Event(context, new byte[]{1}, System.currentTimeMillis()),
                new SqlEventStore.Event(context, new byte[]{2}, 0))).execute());
        SQLiteDatabase db = store.getDatabase();
        assertEquals(true, new p_2(store, context).apply(db));
        assertEquals(false, new p_2(store, new DeliveryContext("cct", 1)).apply(db));
        assertEquals(1, new r_2(store).execute());
    }

    private static String register(Bundle reply) throws Exception {
        // An IOException becomes "error " plus its message, so success and failure compare as
        // plain strings.
        try {
            return (String) new e0_2(new RegistrationClient()).then(Tasks.forResult(reply));
        } catch (IOException e) {
            return "error " + e.getMessage();
        }
    }

    private static Bundle reply(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void registrationReplyGivesTheIdOrTheError() throws Exception {
        // registration_id and unregistered give their values, the error RST becomes
        // INSTANCE_ID_RESET, and other errors pass through unchanged. An empty bundle and a null
        // one both give SERVICE_NOT_AVAILABLE.
        assertEquals("token-1", register(reply("registration_id", "token-1")));
        assertEquals("gone", register(reply("unregistered", "gone")));
        assertEquals("error INSTANCE_ID_RESET", register(reply("error", "RST")));
        assertEquals("error TOO_MANY_REGISTRATIONS", register(reply("error", "TOO_MANY_REGISTRATIONS")));
        assertEquals("error SERVICE_NOT_AVAILABLE", register(new Bundle()));
        assertEquals("error SERVICE_NOT_AVAILABLE", register(null));
    }
}
