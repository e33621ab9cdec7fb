/*
 * Drives the realtime listener holder and its connection continuation with HTTP responses of
 * chosen status codes. Each test checks what a response leaves behind: the failure count and
 * backoff end time in shared preferences, what the registered listener hears, how many connections
 * were disconnected, and which retries were scheduled. The holder's executor records each
 * requested delay instead of running the task, so retries can be counted without reconnecting. The
 * last test covers deleting the stored config file.
 */
package app.remoteconfig.realtime;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.*;

import g7.l_2;

import java.io.*;
import java.net.HttpURLConnection;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RealtimeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("realtime", 0);
    /**
     * The metadata object wraps these preferences, so failure counts and backoff times are read
     * straight back from them.
     */
    private final c_2 metadata = new c_2(prefs);
    private final List<Long> scheduled = new ArrayList<>();
    private final RealtimeListenerHolder holder = new RealtimeListenerHolder(null, null, new b_2(metadata), null, app, metadata,
            new ScheduledThreadPoolExecutor(1) {
                @Override
                public ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
                    scheduled.add(delay);
                    return null;
                }
            });
    private final List<Object> heard = new ArrayList<>();
    /**
     * Counts disconnect calls on the connections built by status.
     */
    private int closed;

    {
        // The instance initialiser registers a listener that appends every update notice and every
        // error to heard, in arrival order.
        holder.listeners.add(new d_2.Listener() {
            public void onUpdate(String notice) { heard.add(notice); }
            public void onError(l_2 error) { heard.add(error); }
        });
    }

    private Task<HttpURLConnection> status(int code, String body) {
        // The connection has a fixed code and body, and its error stream reads the same body, so
        // the body is found whichever stream the code reads.
        return Tasks.forResult(new HttpURLConnection(null) {
            public int getResponseCode() { return code; }
            public InputStream getInputStream() { return new ByteArrayInputStream(body.getBytes()); }
            public InputStream getErrorStream() { return getInputStream(); }
            public void disconnect() { closed++; }
            public boolean usingProxy() { return false; }
            public void connect() { }
        });
    }

    private void then(Task<HttpURLConnection> connection) throws Exception {
        // The continuation is called with null, and only the success of the task it returns is
        // required; every effect is checked afterwards.
        Task<?> result = (Task<?>) new RealtimeConnectionContinuation(holder.handler, connection).then(null);
        assertTrue(result.isSuccessful());
    }

    @Test
    public void fetchesOnlyWhileListening() {
        // With no listeners, fetchIfListening schedules nothing; once the listener is back, it
        // schedules one try with a zero delay.
        Object listener = holder.listeners.iterator().next();
        holder.listeners.clear();
        holder.fetchIfListening();
        assertTrue(scheduled.isEmpty());
        holder.listeners.add(listener);
        holder.fetchIfListening();
        assertEquals(asList(0L), scheduled);
    }

    @Test
    public void status200ResetsRetriesClearsBackoffAndListens() throws Exception {
        metadata.e(3, new java.util.Date());
        holder.handler.c = 2;
        then(status(200, "update\n"));
        // After a 200 response, the test expects the counter at 8, the failure count stored as 0,
        // and the backoff end time stored as -1, since the defaults passed differ from those
        // values. It also expects the body line delivered to the listener, one disconnect, and one
        // immediate re-fetch.
        assertEquals(8, holder.handler.c);
        assertEquals(0, prefs.getInt("num_failed_realtime_streams", -1));
        assertEquals(-1, prefs.getLong("realtime_backoff_end_time_in_millis", 0));
        assertEquals(asList("update"), heard);
        assertEquals(1, closed);
        assertEquals(asList(0L), scheduled);
    }

    @Test
    public void retryableStatusOrNoneStoresFailureAndRetries() throws Exception {
        // A 503 and a failed connection task both count as failures: two stored failures, a
        // backoff end in the future, two scheduled retries and no listener call. Only the 503 has
        // a connection to disconnect, hence one close.
        then(status(503, ""));
        then(Tasks.forException(new IOException("offline")));
        assertEquals(2, prefs.getInt("num_failed_realtime_streams", 0));
        assertTrue(prefs.getLong("realtime_backoff_end_time_in_millis", 0) > System.currentTimeMillis());
        assertEquals(2, scheduled.size());
        assertEquals(1, closed);
        assertTrue(heard.isEmpty());
    }

    @Test
    public void otherStatusPropagatesAnError() throws Exception {
        // A 403 and a 500 each reach the listener as an error carrying the status. The 403 keeps
        // the body as its message, while the 500 gets a fixed text quoting its code. Neither
        // schedules a retry, unlike a 503.
        then(status(403, "Remote Config API is disabled"));
        then(status(500, ""));
        l_2 forbidden = (l_2) heard.get(0), failed = (l_2) heard.get(1);
        assertEquals(403, forbidden.status);
        assertEquals("Remote Config API is disabled", forbidden.getMessage());
        assertEquals(500, failed.status);
        assertEquals("Unable to connect to the server. Try again in a few minutes. HTTP status code: 500", failed.getMessage());
        assertEquals(2, closed);
        assertTrue(scheduled.isEmpty());
    }

    @Test
    public void deleteStoredFileRemovesIt() throws Exception {
        // Creates an empty file so there is something to delete; the second delete, on a file that
        // no longer exists, must not throw.
        app.openFileOutput("config.json", 0).close();
        ConfigFileStore store = new ConfigFileStore(app, "config.json");
        store.deleteStoredFile();
        assertFalse(app.getFileStreamPath("config.json").exists());
        store.deleteStoredFile();
    }
}
