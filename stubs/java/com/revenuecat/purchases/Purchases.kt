// Stand-in for RevenueCat's Purchases SDK, which cannot be had here (it needs RevenueCat's servers
// and Google Play). It keeps the app user id, answers a small fixed store catalogue, and NEVER makes a
// purchase succeed: purchaseProduct answers onError (the store is not available here); no paid state
// exists. Callbacks come on the main thread, as the real SDK's do. Purchases and its members are open
// with a protected constructor, so a test may subclass it and install the subclass, by its own code,
// with configure(configuration, instance).
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import java.util.UUID

open class Purchases protected constructor(configuration: PurchasesConfiguration) {
    private var appUserID = configuration.appUserID ?: anonymousID()
    private val knownUsers = mutableSetOf(appUserID)

    open fun collectDeviceIdentifiers() = log("collectDeviceIdentifiers: no device identifiers go anywhere here")

    open fun logIn(newAppUserID: String, callback: LogInCallback) {
        if (newAppUserID.isBlank()) return post { callback.onError(PurchasesError(PurchasesErrorCode.InvalidAppUserIdError, "The app user id is blank")) }
        appUserID = newAppUserID
        val created = knownUsers.add(newAppUserID)
        post { callback.onReceived(CustomerInfo(newAppUserID), created) }
    }

    open fun logOut(callback: ReceiveCustomerInfoCallback) {
        val id = anonymousID().also { appUserID = it }
        post { callback.onReceived(CustomerInfo(id)) }
    }

    open fun setAppsflyerID(appsflyerID: String?) = log("$appUserID: appsflyerID = $appsflyerID")

    open fun syncPurchases() = log("syncPurchases: the store holds no purchases here")

    open fun getOfferings(callback: ReceiveOfferingsCallback) =
        post { callback.onReceived(Offerings(Offering(SUBSCRIPTIONS.map(::Package)))) }

    open fun getSubscriptionSkus(skus: List<String>, callback: GetStoreProductsCallback) =
        post { callback.onReceived(SUBSCRIPTIONS.filter { it.sku in skus }) }

    open fun getNonSubscriptionSkus(skus: List<String>, callback: GetStoreProductsCallback) =
        post { callback.onReceived(NON_SUBSCRIPTIONS.filter { it.sku in skus }) }

    open fun purchaseProduct(activity: Activity, storeProduct: StoreProduct, callback: PurchaseCallback) = post {
        callback.onError(PurchasesError(PurchasesErrorCode.StoreProblemError,
            "The store is not available here: ${storeProduct.sku} cannot be bought"), false)
    }

    protected fun post(block: () -> Unit) { Handler(Looper.getMainLooper()).post(block) }

    private fun anonymousID() = "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")

    private fun log(message: String) { if (debugLogsEnabled) Log.d("Purchases", message) }

    companion object {
        var debugLogsEnabled = false
        lateinit var sharedInstance: Purchases
            private set

        fun configure(configuration: PurchasesConfiguration, instance: Purchases = Purchases(configuration)) =
            instance.also { sharedInstance = it }

        private fun product(sku: String, amountMicros: Long) = StoreProduct(sku, Price(amountMicros, "USD"))
        private val SUBSCRIPTIONS = listOf(product("valvovan_weekly", 4_990_000), product("valvovan_monthly", 9_990_000),
            product("valvovan_yearly", 39_990_000))
        private val NON_SUBSCRIPTIONS = listOf(product("test", 990_000))
    }
}

class PurchasesConfiguration(val appUserID: String?) {
    class Builder(context: Context, apiKey: String) {
        private var appUserID: String? = null
        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }
        fun build() = PurchasesConfiguration(appUserID)
    }
}

enum class PurchasesErrorCode { PurchaseCancelledError, StoreProblemError, InvalidAppUserIdError }

class PurchasesError(val code: PurchasesErrorCode, val message: String)

class CustomerInfo(val originalAppUserId: String)

class Offerings(val current: Offering?)

class Offering(val availablePackages: List<Package>)

class Package(val product: StoreProduct)
