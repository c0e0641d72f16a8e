/*
 * Records payment-screen events by sending each known operation name to both AppsFlyerHelper and
 * AnalyticsHelper. It then translates that name into the backend's operation name and posts a
 * SaveOperationRequest through BoardingRepository. The three collaborators are injected lazily
 * through Koin, so each is resolved on its first use. The analytics calls run synchronously on the
 * caller's thread before the save is launched. The save runs in viewModelScope, so it is cancelled
 * if the view model is cleared first.
 */
package app.valvovan.android.ui.premium

import androidx.lifecycle.viewModelScope
import app.valvovan.android.base.BaseViewModel
import app.valvovan.android.network.BoardingRepository
import app.valvovan.android.network.models.Package
import app.valvovan.android.network.models.SaveOperationRequest
import app.valvovan.android.util.AnalyticsHelper
import app.valvovan.android.util.AppsFlyerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.inject

@Deprecated("artık kullanılmıyor")
class PremiumViewModel : BaseViewModel() {

    private val repository: BoardingRepository by inject()
    private val analyticsHelper: AnalyticsHelper by inject()
    private val appsFlyerHelper: AppsFlyerHelper by inject()

    /**
     * hasFree and packageModel only affect "logPurchasedSubscription". A null packageModel reports
     * a price of 0.0 and an empty currency code.
     */
    fun saveOperation(productId: String, landingType: String, operationName: String, hasFree: Boolean = false, packageModel: Package? = null) {

        // Any other operationName skips both analytics calls but still reaches the save below.
        when (operationName) {
            "logPurchasedSubscription" -> {
                appsFlyerHelper.completePaymentEvent(
                    hasFree,
                    packageModel?.postPriceActual ?: 0.0,
                    packageModel?.postCurrencyCode ?: "",
                    landingType, productId
                )
                analyticsHelper.paymentFinishLog(
                    "logPurchasedSubscription",
                    hasFree,
                    productId,
                    landingType,
                    packageModel?.postPriceActual ?: 0.0,
                    packageModel?.postCurrencyCode ?: ""
                )
            }
            "begin_checkout" -> {
                appsFlyerHelper.startPaymentEvent(landingType, productId)
                analyticsHelper.paymentStartLog(
                    "begin_checkout", productId, landingType
                )
            }
            "remove_from_cart" -> {
                appsFlyerHelper.closedEvent(productId)
                analyticsHelper.paymentLog("remove_from_cart", productId)
            }
            "add_to_wishlist" -> {
                appsFlyerHelper.openedEvent(productId)
                analyticsHelper.paymentLog("add_to_wishlist", productId)
            }
        }

        // Translates event names to backend names; for example, "begin_checkout" is saved as
        // "logPurchaseStarted". An unrecognised name produces an empty saveName, and the request
        // is still sent with it.
        val saveName = when (operationName) {
            "logPurchasedSubscription" -> "logPurchasedSubscription"
            "begin_checkout" -> "logPurchaseStarted"
            "remove_from_cart" -> "xButtonClicked"
            "add_to_wishlist" -> "paymentScreenOpened"
            else -> ""
        }

        // Dispatchers.IO keeps the repository call off the main thread, and nothing here observes
        // its result.
        viewModelScope.launch(Dispatchers.IO) {
            val saveOperationRequest = SaveOperationRequest(
                lastRedirectDetail = "",
                productId = productId,
                landingType = landingType,
                operationName = saveName
            )
            repository.saveOperation(saveOperationRequest)
        }

    }
}
