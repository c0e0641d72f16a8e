// Stand-in for Firebase Cloud Messaging, which cannot be had here: its token needs Google's servers and
// the messaging classes share that artifact, so the whole called surface is this stand-in. The token is
// a random one, stable per install (kept in the app's SharedPreferences); a push arrives as a
// RemoteMessage built from a Bundle, as the real one is, handed to the service's onMessageReceived.
package com.google.firebase.messaging

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() {
            val prefs = application().getSharedPreferences("firebase_messaging_stand_in", Context.MODE_PRIVATE)
            return Tasks.forResult(prefs.getString("token", null)
                ?: "stub-fcm-token:${UUID.randomUUID()}".also { prefs.edit().putString("token", it).apply() })
        }

    // Like FirebaseApp, which the real SDK starts from a content provider, it uses the running application.
    @SuppressLint("PrivateApi")
    private fun application() =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    companion object {
        private val instance = FirebaseMessaging()
        @JvmStatic fun getInstance() = instance
    }
}

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}
    open fun onNewToken(token: String) {}
    override fun onBind(intent: Intent?): IBinder? = null
}

class RemoteMessage(bundle: Bundle) {
    val data: Map<String, String> = bundle.keySet()
        .filterNot { it.startsWith("gcm.") || it.startsWith("google.") || it in listOf("from", "collapse_key", "message_type") }
        .mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()
    val notification: Notification? = if (bundle.keySet().any { it.startsWith("gcm.n.") })
        Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body")) else null

    class Notification(val title: String?, val body: String?)
}
