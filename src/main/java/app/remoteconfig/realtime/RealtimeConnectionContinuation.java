/*
 * Runs after an HTTP connection task finishes and passes the outcome to the handler. On success it
 * reads the response code, and on 200 it updates the handler's state and hands it the open
 * connection. Any outcome ends in the finally block, which closes the connection and clears the
 * handler flag. It then either calls h or reports a status exception with the response code.
 */
package app.remoteconfig.realtime;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;

public final class RealtimeConnectionContinuation implements Continuation
{
    public final Task connectionTask;
    public final com.google.firebase.remoteconfig.internal.d_2 handler;

    /**
     * Reads the stored connectionTask rather than the task argument, and always returns a
     * completed task with a null result.
     */
    @Override
    public final Object then(Task task) throws Exception
    {
        HttpURLConnection httpURLConnection = null;
        Integer responseCode = null;
        try
        {
            handler.getClass();
            // A failed task is wrapped in IOException so it follows the same log-and-continue path
            // as a read error.
            if (connectionTask.isSuccessful())
            {
                handler.i(true);
                httpURLConnection = (HttpURLConnection)connectionTask.getResult();
                // responseCode stays null if no response was read, which the finally block counts
                // as valid.
                responseCode = httpURLConnection.getResponseCode();
                if (responseCode == 200)
                {
                    // The field is written under the handler's own monitor, so readers that lock
                    // the handler see it consistently.
                    synchronized (handler)
                    {
                        handler.c = 8;
                    }

                    handler.o.e(0, com.google.firebase.remoteconfig.internal.c_2.f);

                    handler.k(httpURLConnection).c();
                }
            }
            else
                throw new IOException(connectionTask.getException());
        }
        catch (IOException exception)
        {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", exception);
        }
        finally
        {
            // Always close the connection and either retry or report the failing status
            com.google.firebase.remoteconfig.internal.d_2.b(httpURLConnection);
            handler.i(false);

            boolean isValidResponseCode = false;

            // A null code, meaning no response was received, is counted as valid, as is any code
            // for which d returns true.
            if (responseCode == null || com.google.firebase.remoteconfig.internal.d_2.d(responseCode))
            {
                isValidResponseCode = true;
            }
            if (isValidResponseCode)
            {
                handler.n.getClass();
                long now = System.currentTimeMillis();
                Date date = new Date(now);
                handler.l(date);
            }

            if (isValidResponseCode || responseCode == 200)
            {
                handler.h();
            }
            else
            {
                String message;
                message = String.format("Unable to connect to the server. Try again in a few minutes. " + "HTTP status code: %d", responseCode);
                // For 403 the generic message is replaced by text read from the connection's error
                // stream.
                if (responseCode == 403)
                {
                    message = com.google.firebase.remoteconfig.internal.d_2.f(httpURLConnection.getErrorStream());
                }
                // Unboxing here cannot throw, because a null code was already counted as valid
                // above.
                int statusCode = responseCode;
                g7.l_2 statusException = new g7.l_2(statusCode, message, 0);
                handler.g(statusException);
            }
        }
        return Tasks.forResult(null);
    }

    public RealtimeConnectionContinuation(com.google.firebase.remoteconfig.internal.d_2 handler, Task connectionTask)
    {
        this.handler = handler;
        this.connectionTask = connectionTask;
    }
}
