/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * MainActivity. onMessageReceived reads the notification's title and body plus the landing,
 * tracking_id and key data entries. It hands them to showNotification, which makes sure the
 * channel exists, packs the values into intent extras under the companion keys, and posts the
 * notification. Refreshed tokens go to savePushToken, which only logs them.
 */
package app.valvovan.android.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.valvovan.android.MainActivity
import app.valvovan.android.R
import com.google.firebase.messaging.RemoteMessage

private const val CHANNEL_NAME = "ValvovanChannel"

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        logI("action onMessageReceived")
        // Data-only messages have a null notification and produce nothing; inside apply, title and
        // body come from the notification payload.
        remoteMessage.notification?.let { data ->
            data.apply {
                val landing = remoteMessage.data[LANDING]
                val trackingId = remoteMessage.data[TRACKING_ID]
                val key = remoteMessage.data[KEY]
                showNotification(title, body, landing, trackingId, key)
            }
        }


    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        savePushToken(token)
    }


    private fun savePushToken(pushToken: String) {
        logI("savePushToken: $pushToken")
    }


    private fun showNotification(
        title: String?,
        message: String?,
        landing: String?,
        trackingId: String?,
        key: String?
    ) {
        logI("action showNotification")
        createNotificationChannel()
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra(MESSAGE, message)
        intent.putExtra(KEY, key)
        intent.putExtra(LANDING, landing)
        intent.putExtra(TRACKING_ID, trackingId)
        intent.action = "ACTION_NOTIFICATION"
        // SINGLE_TOP hands the intent to an already top MainActivity instead of stacking a second
        // copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        val context = this
        // FLAG_IMMUTABLE exists only from API 23, so older versions use FLAG_UPDATE_CURRENT alone.
        val pendingFlags: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        // The request code changes every millisecond, so each notification gets its own
        // PendingIntent instead of FLAG_UPDATE_CURRENT overwriting the extras of an earlier one.
        val pendingIntent =
            PendingIntent.getActivity(context, getRandomId(), intent, pendingFlags)

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_NAME)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(pendingIntent)

        notificationBuilder.setSmallIcon(R.mipmap.ic_notif)

        // The id comes from a second getRandomId() call, so it may differ from the request code;
        // two notifications posted in the same millisecond share an id, and the later one replaces
        // the earlier.
        notificationManager.notify(getRandomId(), notificationBuilder.build())
    }

    private fun createNotificationChannel() {
        // Channels exist only from API 26; creating one with an id that already exists does not
        // add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_NAME,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Converting to Int keeps the low 32 bits of the millisecond clock, so the value can be
     * negative and is unique only per millisecond.
     */
    private fun getRandomId() = System.currentTimeMillis().toInt()

    /**
     * MESSAGE is used only as an extra key; the other three also name the incoming data entries.
     */
    companion object FCM {
        const val MESSAGE = "body"
        const val KEY = "key"
        const val LANDING = "landing"
        const val TRACKING_ID = "tracking_id"
    }
}
