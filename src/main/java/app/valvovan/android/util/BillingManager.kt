/*
 * Builds a Play Billing client and connects it. Once setup succeeds, it asks for the subscription
 * purchase history and stores the first record's JSON, Base64-encoded, in base64Representation.
 * connect() is the entry point: it assigns billingClient before startPay() reads it. The encoded
 * value arrives asynchronously, so it stays null until the history callback runs with a non-empty
 * list. Purchase updates are only logged.
 */
package app.valvovan.android.util

import android.content.Context
import android.util.Base64
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class BillingManager(val context: Context) {
    /**
     * Null until connect() builds it; startPay does nothing while it is null.
     */
    var billingClient: BillingClient? = null
    /**
     * Overwritten on each successful history query; a failed setup or an empty history leaves the
     * earlier value in place.
     */
    var base64Representation: String? = null
    fun connect() {
        billingClient = BillingClient.newBuilder(context)
            .setListener(object : PurchasesUpdatedListener {
                override fun onPurchasesUpdated(
                    billingResult: BillingResult,
                    purchases: MutableList<Purchase>?
                ) {
                    logI("BillingManager onPurchasesUpdated")
                }
            })
            .enablePendingPurchases()
            .build()

        // Each connect() call builds a fresh client and starts its connection at once.
        startPay()
    }

    private fun startPay() {
        val client: BillingClient? = billingClient
        client?.let {
            it.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {

                        // "subs" limits the query to subscription purchases; the !! depends on
                        // billingClient not being cleared between startConnection and this
                        // callback.
                        billingClient!!.queryPurchaseHistoryAsync("subs") { result, purchases ->
                            logI("BillingManager onPurchases Data alındı")

                            if (purchases != null) {
                                if (purchases.size > 0) {
                                    purchases.let { list ->
                                        if (list.isNotEmpty()) {
                                            // Only the first record is used; a null element would
                                            // make toString() yield the text "null", and that text
                                            // would be encoded.
                                            val originalJson = list[0]?.originalJson
                                            val base64Data = Base64.encodeToString(
                                                originalJson.toString().toByteArray(
                                                    Charsets.UTF_8
                                                ), Base64.NO_WRAP
                                            )
                                            this@BillingManager.base64Representation = base64Data
                                        }
                                    }
                                }
                            }


                        }

                    }
                }

                // Only logged and never retried, so nothing is queried again until connect() runs
                // once more.
                override fun onBillingServiceDisconnected() {
                    logI("BillingManager : Disconnected")
                }
            })
        }
    }
}
