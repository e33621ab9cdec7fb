// Stand-in for Firebase Messaging's pending requests (not served): the running request of each key.
package messaging;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class PendingRequests {

    public final Map<String, Task<?>> requests = new HashMap<>();
}
