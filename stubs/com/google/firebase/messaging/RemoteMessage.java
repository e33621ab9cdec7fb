// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging does not resolve): built
// from the extras of a delivered message, as the push service does; "gcm.notification.title" and
// "gcm.notification.body" make the notification block, the other plain keys the data payload.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private static final String TITLE = "gcm.notification.title", BODY = "gcm.notification.body";
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            if (!key.startsWith("gcm.") && !key.startsWith("google.")) data.put(key, extras.getString(key));
        }
        return data;
    }

    public Notification getNotification() {
        if (!extras.containsKey(TITLE) && !extras.containsKey(BODY)) return null;
        return new Notification(extras.getString(TITLE), extras.getString(BODY));
    }

    public static final class Notification {

        private final String title, body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
