// Stand-in for Firebase Analytics, which cannot be had here (it needs Google's servers): each event is
// written to the log (Log.i) and kept nowhere else.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) { Log.i("FirebaseAnalytics", "event $name $params") }

    object Param {
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val VALUE = "value"
        const val CURRENCY = "currency"
    }

    companion object {
        private val instance = FirebaseAnalytics()
        @JvmStatic fun getInstance(context: Context) = instance
    }
}
