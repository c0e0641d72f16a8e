/*
 * Wraps the RevenueCat Purchases SDK in one object that configures it, logs the device in or out,
 * loads products and starts purchases. initRevenueCat must run first, because every other method
 * goes through Purchases.sharedInstance, which exists only after configure. Product lists arrive
 * asynchronously: fetchData and getSubscription fill the shared storeProducts list from the
 * current offering, and getStorePackage then searches that list synchronously by SKU.
 * getSubscription writes errorMessage when it fails, and getStorePackage later passes that message
 * to callers when no product matches. getSubscription reports completion, on success or error, by
 * posting the current time to AppData.reqFinishTime.
 */
package app.valvovan.android

import android.content.Context
import androidx.fragment.app.Fragment
import app.valvovan.android.dj.provideDeviceData
import app.valvovan.android.dj.providePrefService
import app.valvovan.android.util.ProvideDeviceData
import app.valvovan.android.util.logI
import com.appsflyer.AppsFlyerLib
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

object RevenueManager {
    /**
     * Shared cache of products from the current offering. fetchData and getSubscription replace it
     * as a whole, and getStorePackage reads it. It stays empty until one of those loads succeeds.
     */
    var storeProducts = listOf<StoreProduct>()
    /**
     * Holds the message from the last getSubscription failure. It keeps that text after a later
     * successful load.
     */
    var errorMessage: String = ""

    fun initRevenueCat(context: Context){
        // The device ID is used as the RevenueCat app user ID, so purchases are tied to this
        // device rather than to an anonymous ID.
        val appUserID = ProvideDeviceData(context).provideDeviceID()
        Purchases.debugLogsEnabled = true
        Purchases.configure(
            PurchasesConfiguration.Builder(context, "REVENUECAT_API_KEY")
                .appUserID(appUserID)
                .build()
        )
        Purchases.sharedInstance.collectDeviceIdentifiers()
        // A non-blank stored session means the device is logged in again right after
        // configuration.
        if (providePrefService(context).sessionData.isNotBlank()){
            loginNow(context)
        }
    }

    fun loginNow(context: Context){
        // A null device ID falls back to an empty string, so logIn always gets a non-null
        // argument.
        Purchases.sharedInstance.logIn(provideDeviceData(context).provideDeviceID()?:"",object:
            LogInCallback{
            override fun onError(error: PurchasesError) {
                "".logI()
            }

            override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {
                "".logI()

            }
        })
        // Links the AppsFlyer user ID to the RevenueCat customer.
        Purchases.sharedInstance.setAppsflyerID(AppsFlyerLib.getInstance().getAppsFlyerUID(context))
    }

    fun logOut(){
        Purchases.sharedInstance.logOut(object : ReceiveCustomerInfoCallback{
            override fun onError(error: PurchasesError) {
            }

            override fun onReceived(customerInfo: CustomerInfo) {

            }
        })
        // Clears the AppsFlyer link that loginNow set, so it does not carry over to the next
        // customer.
        Purchases.sharedInstance.setAppsflyerID(null)
    }

    fun getOtpProducts(storedListener: (StoreProduct) -> Unit){
        Purchases.sharedInstance.getNonSubscriptionSkus(listOf("test"),object :GetStoreProductsCallback{
            override fun onReceived(storeProducts: List<StoreProduct>) {
                // Only the first returned product reaches the listener. An empty result or an
                // error calls nothing.
                if (storeProducts.isNotEmpty())
                    storedListener.invoke(storeProducts[0])
            }

            override fun onError(error: PurchasesError) {

            }
        })
    }

    @Deprecated("artık kullanılmayacak")
    fun getProducts(
        list: List<String>,
        storedListener: (StoreProduct) -> Unit,
        errorListener: (String) -> Unit
    ) {
        Purchases.sharedInstance.getSubscriptionSkus(
            list,
            object : GetStoreProductsCallback {
                override fun onReceived(storeProducts: List<StoreProduct>) {
                    if (storeProducts.isNotEmpty())
                        storedListener.invoke(storeProducts[0])
                }

                override fun onError(error: PurchasesError) {
                    // Empty messages are dropped, so errorListener runs only when there is text to
                    // pass on.
                    val errorMessage=error.message
                    if(errorMessage.isNotEmpty())
                        errorListener.invoke(errorMessage)
                }
            })
    }

    fun fetchData(
        errorModel: (PurchasesError) -> Unit,
        success: (Boolean) -> Unit
    ) {
        "RevenueManager ReSubscription".logI()
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            override fun onReceived(offerings: Offerings) {
                // With no current offering, storeProducts stays unchanged and success is never
                // invoked, so the caller gets no callback at all.
                offerings.current?.let { packages ->
                    packages.availablePackages.map {
                        it.product
                    }.let {
                        // The list is replaced even when the offering has no packages, which
                        // leaves it empty and still reports success.
                        storeProducts = it
                        success.invoke(true)
                    }
                }

            }

            override fun onError(error: PurchasesError) {
                errorModel.invoke(error)
            }
        })
    }

    fun getSubscription(){
        "RevenueManager getSubscription".logI()
        Purchases.sharedInstance.getOfferings(object: ReceiveOfferingsCallback{
            override fun onError(error: PurchasesError) {
                "RevenueManager getSubscription error".logI()
                errorMessage = error.message
                // Posting the time lets observers react to completion whether the load failed or
                // succeeded.
                AppData.reqFinishTime.postValue(System.currentTimeMillis())
            }

            override fun onReceived(offerings: Offerings) {
                "RevenueManager getSubscription onReceived".logI()

                (offerings.current?.availablePackages ?: emptyList()).map {
                    it.product
                }.let {
                    // An empty or missing offering keeps the previous list and posts nothing, so
                    // observers waiting on reqFinishTime are not notified.
                    if(it.isNotEmpty()){
                        storeProducts = it
                        AppData.reqFinishTime.postValue(System.currentTimeMillis())
                    }
                }
            }
        })
    }

    fun getStorePackage(productId: String,
        storedProduct: (StoreProduct) -> Unit,
        errorListener: (String) -> Unit,
        refreshListener: (() -> Unit)? = null
    ) {
        "RevenueManager getStorePackage: $productId".logI()

        var errorFlag = false
        var desiredPackage: StoreProduct? = null

        // No products loaded yet: let the caller trigger a refresh instead of reporting an error
        if (storeProducts.isEmpty()) {
            errorFlag = true
        } else {

            // The loop does not stop at a match, so if SKUs repeat, the last matching product is
            // returned.
            for (rcPackage in storeProducts) {
                if (rcPackage.sku == productId) {
                    desiredPackage = rcPackage
                }
            }
        }

        // Three outcomes: an empty cache asks for a refresh (nothing happens if refreshListener is
        // null), a match is handed back, and otherwise errorListener gets errorMessage, which is
        // empty if getSubscription never failed.
        if (errorFlag) {
            refreshListener?.invoke()
        } else if (desiredPackage != null) {
            storedProduct(desiredPackage)
            "RevenueManager getStorePackage success".logI()

        } else {
            "RevenueManager getStorePackage error : $errorMessage".logI()
            errorListener.invoke(errorMessage)
        }
    }

    fun makePurchase(
        fragment: Fragment,
        model: StoreProduct,
        onComplete: (StoreTransaction) -> Unit,
        onError: (String) -> Unit
    ) {
        Purchases.sharedInstance.purchaseProduct(
            fragment.requireActivity(),
            model,
            object : PurchaseCallback {
                override fun onCompleted(
                    storeTransaction: StoreTransaction,
                    customerInfo: CustomerInfo
                ) {
                    onComplete(storeTransaction)
                }

                override fun onError(error: PurchasesError, userCancelled: Boolean) {
                    // User cancellation and empty messages are both filtered out, so onError fires
                    // only for other failures that carry text.
                    if (error.message.isNotEmpty() && error.code != PurchasesErrorCode.PurchaseCancelledError){
                        onError(error.message)
                    }

                }

            }
        )
    }



}
