// Stand-in for Firebase Messaging's intent-handling service (not served): it stops once an
// intent's work is finished.
package messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class IntentHandlingService extends Service {


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void finishIntent(Intent intent) {
        stopSelf();
    }
}
