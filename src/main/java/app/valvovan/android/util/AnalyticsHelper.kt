/*
 * Sends Firebase Analytics events, each built from a fresh Bundle of parameters under an event
 * name the caller chooses. The three payment methods put ids and names under the standard ITEM_ID,
 * ITEM_NAME, VALUE and CURRENCY keys.
 */
package app.valvovan.android.util

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsHelper(val context: Context) {

    /**
     * getInstance returns the shared analytics object, so every helper logs to the same one.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun logEvent(eventName: String, param: String?) {
        val bundle = Bundle()
        // A null or blank param yields an empty bundle, and the event is still logged.
        if (!param.isNullOrBlank()) {
            bundle.putString("param", param)
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    fun paymentLog(operationName: String, pageId: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, pageId)
        firebaseAnalytics.logEvent(operationName, bundle)
    }

    fun paymentStartLog(operationName: String, productId: String, landingType: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, landingType)
        firebaseAnalytics.logEvent(operationName, bundle)
    }

    fun paymentFinishLog(
        operationName: String,
        freeTrial: Boolean,
        productId: String,
        landingType: String,
        price: Double,
        currency: String
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, landingType)
        // A trial reports zero value: freeTrial true with price 4.99 records 0.0, while freeTrial
        // false records 4.99.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, if (freeTrial) 0.0 else price)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        firebaseAnalytics.logEvent(operationName, bundle)
    }


}
