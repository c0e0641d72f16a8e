// Stand-in for Google Play Billing, which cannot be had here (no Play Store). The client connects at
// once (OK) and the purchase history it reports is empty: no purchase exists here, so the purchases
// listener is never called. Answers come on the main thread, as the real client's do.
package com.android.billingclient.api

import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor() {
    object BillingResponseCode { const val OK = 0 }

    class Builder {
        fun setListener(listener: PurchasesUpdatedListener) = this
        fun enablePendingPurchases() = this
        fun build() = BillingClient()
    }

    fun startConnection(listener: BillingClientStateListener) =
        post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }

    fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
        post { listener.onPurchaseHistoryResponse(BillingResult(BillingResponseCode.OK), emptyList()) }

    private fun post(block: () -> Unit) { Handler(Looper.getMainLooper()).post(block) }

    companion object {
        fun newBuilder(context: Context) = Builder()
    }
}

class BillingResult(val responseCode: Int)

class Purchase private constructor()

class PurchaseHistoryRecord(val originalJson: String)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface PurchaseHistoryResponseListener {
    fun onPurchaseHistoryResponse(result: BillingResult, purchases: List<PurchaseHistoryRecord>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}
