// Stand-in for Firebase Messaging's dispatch to its service (not served): starts the service the
// intent names; the result is -1 when it started, 404 when none was found, 402 when the platform
// refused the start.
package messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ServiceDispatcher {

    public static final Object lock = new Object();

    public static Task<Integer> dispatch(Context context, Intent intent) {
        try {
            return Tasks.forResult(context.startService(intent) != null ? -1 : 404);
        } catch (IllegalStateException e) {
            return Tasks.forResult(402);
        }
    }
}
