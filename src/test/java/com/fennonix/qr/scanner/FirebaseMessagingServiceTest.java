/*
 * Starts the messaging service with intents, the way a push delivery does, and checks the
 * notification it posts, that notification's channel and tap intent, and the local broadcast sent.
 * listen runs before each test and records every new_notification local broadcast, so a test can
 * count them after delivering. A data message both posts and broadcasts; two notification messages
 * leave a single notification under the same id and no broadcast. A new-token intent is checked
 * only through the log.
 */
package com.fennonix.qr.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fennonix.qr.scanner.activities.LoadingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> broadcasts = new ArrayList<>();
    private NotificationManager manager;

    @Before
    public void listen() {
        manager = app.getSystemService(NotificationManager.class);
        // Registered on the application's LocalBroadcastManager, so it receives broadcasts the
        // service sends through that same instance.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("new_notification"));
    }

    /** Hands the service a message the way the push service does: started with the message's extras. */
    private void deliver(String... pairs) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // Arguments come in key, value pairs; an odd count would fail when reading the missing
        // value.
        for (int i = 0; i < pairs.length; i += 2) intent.putExtra(pairs[i], pairs[i + 1]);
        // create followed by startCommand runs the service as a started service; idling then runs
        // anything it posted to the main thread before the manager is inspected.
        Robolectric.buildService(FirebaseMessagingService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dataMessagePostsNotificationOpeningTheAppAndBroadcasts() {
        deliver("title", "Sale", "message", "Half price");
        // The notification is expected under id 1, on a channel whose id and name are both the app
        // name, with a full-screen intent that opens LoadingActivity.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Sale", shadowOf(notification).getContentTitle());
        assertEquals("Half price", shadowOf(notification).getContentText());
        assertEquals(app.getString(R.string.app_name), notification.getChannelId());
        assertEquals(app.getString(R.string.app_name), manager.getNotificationChannel(notification.getChannelId()).getName());
        // getSavedIntent recovers the intent the PendingIntent was built from, which the
        // PendingIntent does not expose itself.
        Intent tap = shadowOf(notification.fullScreenIntent).getSavedIntent();
        assertEquals(LoadingActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(1, broadcasts.size());
    }

    @Test
    public void notificationMessagePostsWithoutBroadcastAndReplacesTheLastOne() {
        deliver("gcm.notification.title", "First", "gcm.notification.body", "one");
        // The second message lands on the same id 1, so only one notification remains, showing the
        // second title and body.
        deliver("gcm.notification.title", "Second", "gcm.notification.body", "two");
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Second", shadowOf(notification).getContentTitle());
        assertEquals("two", shadowOf(notification).getContentText());
        assertTrue(broadcasts.isEmpty());
    }

    @Test
    public void newTokenIsLogged() {
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "abc123");
        Robolectric.buildService(FirebaseMessagingService.class, intent).create().startCommand(0, 1);
        // The token is checked only through the log, under the tag token.
        assertTrue(ShadowLog.getLogsForTag("token").stream().anyMatch(log -> log.msg.equals("Refreshed token: abc123")));
    }
}
