/*
 * Turns incoming Firebase Cloud Messaging messages into a high-priority system notification that
 * opens LoadingActivity. onMessageReceived takes the title and text from the data payload when it
 * has entries, otherwise from the notification payload, and passes them to showNotification. Only
 * data messages also send a local "new_notification" broadcast. showNotification registers a
 * channel named after the app on Android O and later, then posts under one fixed id.
 */
package com.fennonix.qr.scanner

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.fennonix.qr.scanner.activities.LoadingActivity

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            val data = remoteMessage.data
            // Missing "title" or "message" keys yield nulls that are passed on unchanged.
            if (data.isNotEmpty()) {
                val title = data["title"]
                val body = data["message"]
                showNotification(title, body)
                broadcastNewNotification()
            } else {
                val notification = remoteMessage.notification
                val title = notification!!.title
                val body = notification.body
                showNotification(title, body)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Receivers in this process registered for "new_notification" get this broadcast.
     */
    fun broadcastNewNotification() {
        val intent = Intent("new_notification")
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    @SuppressLint("InlinedApi")
    fun showNotification(title: String?, body: String?) {
        val resultIntent =
            Intent(this, LoadingActivity::class.java)
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // LoadingActivity receives the title as the "Push Notification" extra.
        resultIntent.putExtra("Push Notification", title)
        // Apps targeting Android 12 and later must pass a mutability flag, and FLAG_ONE_SHOT lets
        // the intent fire once.
        val flag: Int = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        val resultPendingIntent = PendingIntent.getActivity(
            this,
            0 /* Request code */,
            resultIntent,
            flag)
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O, and creating an existing channel again changes
        // nothing, so calling this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                getString(R.string.app_name),
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            mChannel.enableLights(true)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mNotificationManager.createNotificationChannel(mChannel)
        }
        // The channel id is the app name string, matching the channel created above.
        val mBuilder = NotificationCompat.Builder(this, getString(R.string.app_name))
        mBuilder.setAutoCancel(true)
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
        mBuilder.color = ContextCompat.getColor(this, R.color.white)
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher))
        // -1 is DEFAULT_ALL, which turns on the default sound, vibration and lights.
        mBuilder.setDefaults(-1)
        // Priority matters only before Android O, where no channel sets importance.
        mBuilder.priority = Notification.PRIORITY_HIGH
        mBuilder.setContentTitle(title)
        mBuilder.setContentText(body)
        mBuilder.setChannelId(getString(R.string.app_name))
        mBuilder.setFullScreenIntent(resultPendingIntent, true)
        // With the fixed id 1, each new message replaces the previous notification.
        mNotificationManager.notify(1, mBuilder.build())
    }

    /**
     * The refreshed token is only logged.
     */
    override fun onNewToken(token: String) {
        Log.d("token", "Refreshed token: $token")
    }
}
