/*
 * Reports app and payment events to AppsFlyer and attaches the device's AppsFlyer id under
 * af_customer_user_id each time, using an empty string when there is none. Generic events go under
 * one fixed event name with the caller's name as content id, and are mirrored to Firebase through
 * AnalyticsHelper. Payment, page-opened and page-closed calls map onto AppsFlyer's predefined
 * in-app event types, and the companion holds name constants.
 */
package app.valvovan.android.util

import android.content.Context
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import java.util.HashMap

class AppsFlyerHelper(val context: Context) {

    /**
     * The context argument, not the constructor's, is used for both the AppsFlyer call and the
     * Firebase helper created on each call.
     */
    fun logEvent(context: Context, eventName: String, eventParams: String?) {
        val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues["af_content_id"] = eventName
        // A null param becomes "" here, while Firebase receives the raw value and leaves it out as
        // blank.
        eventValues["af_content"] = eventParams ?: ""
        eventValues["af_customer_user_id"] = appsFlyerUID ?: ""
        // Every generic event shares the name af_customer_segment, and the caller's eventName
        // appears only as af_content_id.
        AppsFlyerLib.getInstance()
            .logEvent(context, "af_customer_segment", eventValues)

        val analytics = AnalyticsHelper(context)
        analytics.logEvent(eventName, eventParams)
    }

    fun startPaymentEvent(landingType: String, productId: String) {
        val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues["af_content"] = landingType
        eventValues["af_content_id"] = productId
        eventValues["af_customer_user_id"] = appsFlyerUID ?: ""
        AppsFlyerLib.getInstance()
            .logEvent(context, AFInAppEventType.INITIATED_CHECKOUT, eventValues)
    }

    fun completePaymentEvent(
        freeTrial: Boolean,
        price: Double,
        currency: String,
        landingType: String,
        productId: String
    ) {
        val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues["af_content"] = landingType
        eventValues["af_content_id"] = productId
        // Trial purchases report revenue 0.0 whatever the price.
        eventValues["af_revenue"] = if (freeTrial) 0.0 else price
        eventValues["af_currency"] = currency
        eventValues["af_quantity"] = 1
        eventValues["af_customer_user_id"] = appsFlyerUID ?: ""
        // The event name depends on the trial flag: for example, freeTrial false gives
        // af_subscribe with af_revenue equal to price.
        AppsFlyerLib.getInstance().logEvent(
            context,
            if (freeTrial) "af_start_trial" else "af_subscribe",
            eventValues
        )
        // The same map is sent a second time as ADD_TO_CART, so one completed payment yields two
        // AppsFlyer events.
        AppsFlyerLib.getInstance().logEvent(
            context, AFInAppEventType.ADD_TO_CART,
            eventValues
        )
    }

    fun openedEvent(pageId: String) {
        val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        val eventValues: MutableMap<String, Any> = HashMap()
        // The page id goes under af_level for LEVEL_ACHIEVED, while closedEvent sends it as
        // af_content_id under COMPLETE_REGISTRATION.
        eventValues["af_level"] = pageId
        eventValues["af_customer_user_id"] = appsFlyerUID ?: ""
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.LEVEL_ACHIEVED, eventValues)
    }

    fun closedEvent(pageId: String) {
        val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues["af_content_id"] = pageId
        eventValues["af_customer_user_id"] = appsFlyerUID ?: ""
        AppsFlyerLib.getInstance()
            .logEvent(context, AFInAppEventType.COMPLETE_REGISTRATION, eventValues)
    }

    /**
     * Each value repeats its constant's name except for three: PREMIUM_V7BANNER is
     * "PREMIUM_V7banner", and PREMIUM_V11_FT and PREMIUM_V11_DC drop the underscore before the
     * suffix.
     */
    companion object {
        const val APP_DID_FINISH_LAUNCHING = "APP_DID_FINISH_LAUNCHING"
        const val APP_DID_BECOME_ACTIVE = "APP_DID_BECOME_ACTIVE"
        const val SETTINGS_TOPBANNER = "SETTINGS_TOPBANNER"
        const val INTRO1 = "INTRO1"
        const val FIRST_BACKEND_REQUEST_OK_CONTINUE_APP =
            "FIRST_BACKEND_REQUEST_OK_CONTINUE_APP"
        const val INTRO2 = "INTRO2"
        const val REGISTERED_GOOGLE = "REGISTERED_GOOGLE"
        const val REGISTERED_AUTOACC = "REGISTERED_AUTOACC"
        const val LOGINVC = "LOGINVC"
        const val HOMEPAGE_TOPICON = "HOMEPAGE_TOPICON"
        const val HOMEPAGE_TOPBANNER = "HOMEPAGE_TOPBANNER"
        const val PREMIUM_V1 = "PREMIUM_V1"
        const val PREMIUM_V2 = "PREMIUM_V2"
        const val PREMIUM_V3 = "PREMIUM_V3"
        const val PREMIUM_V4 = "PREMIUM_V4"
        const val PREMIUM_V5 = "PREMIUM_V5"
        const val PREMIUM_V5_POPUP = "PREMIUM_V5_POPUP"
        const val PREMIUM_V6 = "PREMIUM_V6"
        const val PREMIUM_V7 = "PREMIUM_V7"
        const val PREMIUM_V7BANNER = "PREMIUM_V7banner"
        const val PREMIUM_V8 = "PREMIUM_V8"
        const val PREMIUM_V9 = "PREMIUM_V9"
        const val PREMIUM_V10 = "PREMIUM_V10"
        const val PREMIUM_V11_FT = "PREMIUM_V11FT"
        const val PREMIUM_V11_DC = "PREMIUM_V11DC"
    }


}
