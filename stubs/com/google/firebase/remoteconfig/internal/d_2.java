// Stand-in for Firebase Remote Config's real-time client (not served). There is no real-time
// server here: a connection attempt fails, and the client backs off and retries.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import app.remoteconfig.realtime.InstallationIdProvider;
import app.remoteconfig.realtime.RealtimeConnectionContinuation;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.time.Clock;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class d_2 {

    public interface Listener {
        void onUpdate(String notice);

        void onError(g7.l_2 error);
    }

    /** Connection attempts left. */
    public int c = 8;
    public final Clock n = Clock.systemUTC();
    public final c_2 o;
    private final Set<Listener> listeners;
    private final ScheduledExecutorService service;
    private boolean running;

    public d_2(f6.e_2 app, y6.f_2 analytics, b_2 fetchHandler, InstallationIdProvider ids, Context context,
            Set<Listener> listeners, c_2 metadata, ScheduledExecutorService service) {
        this.listeners = listeners;
        this.o = metadata;
        this.service = service;
    }

    /** Connects after delayMillis while listeners wait, no connection runs and attempts are left. */
    public synchronized void e(long delayMillis) {
        if (listeners.isEmpty() || running || c <= 0) return;
        service.schedule(this::connect, delayMillis, TimeUnit.MILLISECONDS);
    }

    private void connect() {
        synchronized (this) {
            c--;
        }
        Task<HttpURLConnection> connection = Tasks.forException(new IOException("No real-time server"));
        connection.continueWithTask(service, new RealtimeConnectionContinuation(this, connection));
    }

    public synchronized void i(boolean running) {
        this.running = running;
    }

    /** A stream failed at failedAt: one failure more, and a longer backoff from then. */
    public synchronized void l(Date failedAt) {
        int failures = o.a.getInt("num_failed_realtime_streams", 0) + 1;
        long backoff = TimeUnit.MINUTES.toMillis(b_2.j[Math.min(failures, b_2.j.length) - 1]);
        o.e(failures, new Date(failedAt.getTime() + backoff));
    }

    /** Connects again when the backoff ends. */
    public void h() {
        e(Math.max(0, o.a.getLong("realtime_backoff_end_time_in_millis", -1L) - System.currentTimeMillis()));
    }

    public void g(g7.l_2 error) {
        for (Listener listener : listeners) listener.onError(error);
    }

    public Stream k(HttpURLConnection connection) {
        return new Stream(connection);
    }

    /** The open stream: each line the server sends is an update notice for the listeners. */
    public final class Stream {
        private final HttpURLConnection connection;

        Stream(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void c() throws IOException {
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isEmpty()) for (Listener listener : listeners) listener.onUpdate(line);
            }
        }
    }

    public static void b(HttpURLConnection connection) {
        if (connection != null) connection.disconnect();
    }

    /** Statuses worth retrying: timeouts, too many requests, server-side unavailability. */
    public static boolean d(int status) {
        return status == 408 || status == 429 || status == 502 || status == 503 || status == 504;
    }

    /** The text of an error stream. */
    public static String f(InputStream errorStream) {
        if (errorStream == null) return "";
        return new BufferedReader(new InputStreamReader(errorStream)).lines().collect(Collectors.joining("\n"));
    }
}
