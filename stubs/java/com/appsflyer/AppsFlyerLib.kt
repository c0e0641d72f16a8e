// Stand-in for the AppsFlyer SDK, which cannot be had here (attribution comes from AppsFlyer's
// servers). start() reports this install's conversion data computed locally (organic, first launch or
// not, install time) to the registered listener on the main thread; events are written to the log
// (Log.i) and counted nowhere else; the AppsFlyer id is random and stable per install
// (SharedPreferences). conversionListener stays readable so a test can deliver other data through it.
package com.appsflyer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: Map<String, Any>?)
    fun onConversionDataFail(errorMessage: String?)
    fun onAppOpenAttribution(attributionData: Map<String, String>?)
    fun onAttributionFailure(errorMessage: String?)
}

object AFInAppEventType {
    const val INITIATED_CHECKOUT = "af_initiated_checkout"
    const val ADD_TO_CART = "af_add_to_cart"
    const val LEVEL_ACHIEVED = "af_level_achieved"
    const val COMPLETE_REGISTRATION = "af_complete_registration"
}

class AppsFlyerLib private constructor() {
    var conversionListener: AppsFlyerConversionListener? = null
        private set

    fun init(devKey: String, conversionDataListener: AppsFlyerConversionListener?, context: Context) =
        apply { conversionListener = conversionDataListener }

    fun start(context: Context) {
        val prefs = prefs(context)
        val stored = prefs.getLong("install_time", 0L)
        val installTime = if (stored == 0L) System.currentTimeMillis().also { prefs.edit().putLong("install_time", it).apply() } else stored
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val data = mapOf<String, Any>("af_status" to "Organic", "is_first_launch" to (stored == 0L),
            "install_time" to format.format(Date(installTime)))
        Handler(Looper.getMainLooper()).post { conversionListener?.onConversionDataSuccess(data) }
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?) {
        Log.i("AppsFlyer", "event $eventName $eventValues")
    }

    fun getAppsFlyerUID(context: Context): String? = prefs(context).let { prefs ->
        prefs.getString("uid", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("uid", it).apply() }
    }

    private fun prefs(context: Context) = context.getSharedPreferences("appsflyer_stand_in", Context.MODE_PRIVATE)

    companion object {
        private val instance = AppsFlyerLib()
        @JvmStatic fun getInstance() = instance
    }
}
