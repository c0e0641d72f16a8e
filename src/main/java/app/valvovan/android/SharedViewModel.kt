/*
 * Holds the app's shared settings and subscription package state, and runs the purchase, reminder
 * and analytics calls that change it. Each load runs in viewModelScope on Dispatchers.IO through
 * the repository. Settings and packages go through setSettingModel and setPackageModel, which keep
 * AppData, prefService and the observable LiveData in step. getAllSettingsOffline shows the
 * prefService cache first, then refreshes from the server and posts success once either source has
 * filled the state. Purchase and restore results and success are SingleLiveEvent fields, kept
 * apart from the plain MutableLiveData state.
 */
package app.valvovan.android

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.valvovan.android.base.BaseViewModel
import app.valvovan.android.network.BoardingRepository
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.BuyAndroidRequest
import app.valvovan.android.network.models.BuyAndroidResponse
import app.valvovan.android.network.models.PackageModel
import app.valvovan.android.network.models.Package
import app.valvovan.android.network.models.SaveOperationRequest
import app.valvovan.android.network.models.SettingModel
import app.valvovan.android.util.AnalyticsHelper
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.SingleLiveEvent
import app.valvovan.android.util.logI

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SharedViewModel : BaseViewModel(), KoinComponent {
    /**
     * Koin's inject() is lazy, so each dependency is resolved on first access rather than at
     * construction.
     */
    private val repository: BoardingRepository by inject()
    private val prefService: PrefService by inject()
    private val analyticsHelper: AnalyticsHelper by inject()
    private val appsFlyerHelper: AppsFlyerHelper by inject()

    private var _settingModel = MutableLiveData<SettingModel>()
    /**
     * The public getters return these same MutableLiveData objects, so callers can post to them as
     * well as observe them.
     */
    val settingModel: MutableLiveData<SettingModel>
        get() = _settingModel

    private var _packageModel = MutableLiveData<PackageModel>()
    val packageModel: MutableLiveData<PackageModel>
        get() = _packageModel

    private val _buyAndroid = SingleLiveEvent<Resource<BuyAndroidResponse>>()
    val buyAndroid: SingleLiveEvent<Resource<BuyAndroidResponse>>
        get() = _buyAndroid

    private val _buyAndroidRestore = SingleLiveEvent<Resource<BuyAndroidResponse>>()
    val buyAndroidRestore: SingleLiveEvent<Resource<BuyAndroidResponse>>
        get() = _buyAndroidRestore

    private val _success = SingleLiveEvent<Boolean?>()
    val success: SingleLiveEvent<Boolean?>
        get() = _success

    private val _remind = MutableLiveData<SettingModel>()
    val remind: MutableLiveData<SettingModel>
        get() = _remind

    fun setSettingModel(data: SettingModel?) {
        // Null is ignored. Otherwise the value goes to three places in order. AppData serves
        // synchronous readers. The LiveData is updated with postValue, which can be called from
        // the IO threads used below. prefService keeps it for the cache check in
        // getAllSettingsOffline.
        if (data != null) {
            AppData.setSettingModel(data)
            _settingModel.postValue(data)
            prefService.settingModel = data
        }
    }

    // When the data is already shown from the cache, it is only stored, not posted again
    private fun setPackageModel(data: PackageModel?, isServerResponse: Boolean = false) {
        // Null is ignored. AppData and prefService are updated even when the post is skipped.
        if (data != null) {
            AppData.setPackageModel(data)
            if (!isServerResponse)
                _packageModel.postValue(data)
            prefService.packageModel = data
        }
    }

    fun getAllSettingsOffline() {
        viewModelScope.launch(Dispatchers.IO) {
            logI("getAllSettingsOffline start")
            var isOfflineOperationSuccess = false

            // Both cached models must be present. With only one, nothing is shown from the cache
            // and the screen waits for the server.
            if (prefService.settingModel != null && prefService.packageModel != null) {
                setSettingModel(prefService.settingModel)
                setPackageModel(prefService.packageModel)
                _success.postValue(true)
                isOfflineOperationSuccess = true
                logI("getAllSettingsOffline first")
            }
            // Settings are requested from the server whether or not the cache was shown, so cached
            // data is refreshed on each run.
            val responseSettings = repository.getSettings()

            if (responseSettings is Resource.Success) {
                logI("getAllSettingsOffline second")

                setSettingModel(responseSettings.data?.data)
                val responsePackage = repository.getSubPackages()
                if (responsePackage is Resource.Success) {
                    // On a cache hit this is true, so the fresh packages only replace AppData and
                    // prefService. Observers keep the cached value until another load posts.
                    setPackageModel(responsePackage.data?.data, isOfflineOperationSuccess)
                }
                // success is posted at most once per run here, and only if the cache branch did
                // not post it. A failed package request does not block it. With no cache, settings
                // success and package failure, success is true while packageModel has no value.
                if (!isOfflineOperationSuccess)
                    _success.postValue(true)
            } else {
                logI("getAllSettingsOffline null")

                // When settings fail, reStart makes one more attempt.
                reStart()
            }
        }
    }

    /**
     * A single retry in its own coroutine. If the cache is complete it does nothing, since success
     * was already posted. Otherwise success is posted in both branches, so a caller waiting on it
     * still gets it when both attempts fail.
     */
    private fun reStart() {
        viewModelScope.launch(Dispatchers.IO) {
            if (!(prefService.settingModel != null && prefService.packageModel != null)) {
                logI("getAllSettingsOffline reStart")

                val responseSettings = repository.getSettings()

                if (responseSettings is Resource.Success) {
                    setSettingModel(responseSettings.data?.data)
                    val responsePackage = repository.getSubPackages()
                    if (responsePackage is Resource.Success) {
                        setPackageModel(responsePackage.data?.data)
                    }
                    logI("getAllSettingsOffline reStart cekti ")

                    _success.postValue(true)
                } else {
                    logI("getAllSettingsOffline reStart null")
                    _success.postValue(true)
                }
            }

        }
    }

    /**
     * Server-only load. success is posted only when settings succeed, and a settings failure posts
     * nothing, unlike getAllSettingsOffline.
     */
    fun getAllSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            val responseSettings = repository.getSettings()

            if (responseSettings is Resource.Success) {
                setSettingModel(responseSettings.data?.data)
                val responsePackage = repository.getSubPackages()
                if (responsePackage is Resource.Success) {
                    setPackageModel(responsePackage.data?.data)
                }
                _success.postValue(true)
            }
        }
    }

    /**
     * Refreshes settings alone. A failed response leaves the current state as it is.
     */
    fun getSingleSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getSettings()
            if (response is Resource.Success) {
                setSettingModel(response.data?.data)
            }
        }
    }

    fun buyAndroid(receipt: String, lastRedirectDetail: String) {
        // Setting value directly must happen on the main thread, so this method is called from it.
        // When offline, the observer gets NoConnection and no request is sent.
        if (!connectionHelper.isNetworkAvailable()) {
            _buyAndroid.value = Resource.NoConnection
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                repository.buyAndroid(BuyAndroidRequest(receipt, lastRedirectDetail))

            // Settings are fetched again after the purchase, whatever its result. AppData is
            // updated before the purchase result is posted, so it already holds the refreshed
            // settings when buyAndroid fires. This bypasses setSettingModel, so prefService is not
            // updated here.
            val settingModelResponse = repository.getSettings()

            if (settingModelResponse is Resource.Success) {
                _settingModel.postValue(settingModelResponse.data?.data)
                AppData.setSettingModel(settingModelResponse.data?.data)
            }

            _buyAndroid.postValue(response)
        }
    }

    /**
     * Sends the same request and does the same settings refresh as buyAndroid. The result goes to
     * a separate event, so restore and purchase observers stay apart.
     */
    fun buyAndroidRestore(receipt: String, lastRedirectDetail: String) {
        if (!connectionHelper.isNetworkAvailable()) {
            _buyAndroidRestore.value = Resource.NoConnection
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                repository.buyAndroid(BuyAndroidRequest(receipt, lastRedirectDetail))

            val settingModelResponse = repository.getSettings()

            if (settingModelResponse is Resource.Success) {
                _settingModel.postValue(settingModelResponse.data?.data)
                AppData.setSettingModel(settingModelResponse.data?.data)
            }

            _buyAndroidRestore.postValue(response)
        }
    }

    /**
     * Refreshes packages and posts them to observers, since the cache flag is left false.
     */
    fun getSubPackages() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getSubPackages()
            if (response is Resource.Success) {
                setPackageModel(response.data?.data)
            }
        }
    }

    /**
     * enable false calls paymentDisable and true calls paymentEnable. On success the returned
     * settings are stored through setSettingModel and also posted to remind, which gives observers
     * a signal for this toggle only.
     */
    fun remindEnable(enable: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = if (!enable) {
                repository.paymentDisable()
            } else {
                repository.paymentEnable()
            }
            if (response is Resource.Success) {
                setSettingModel(response.data?.data)
                _remind.postValue(response.data?.data)
            }
        }
    }

    fun saveOperation(
        productId: String,
        landingType: String,
        operationName: String,
        hasFree: Boolean = false,
        packageModel: Package? = null
    ) {
        // Name of the operation as sent to the backend
        var saveName = ""
        // Analytics events fire synchronously on the caller's thread before the request is
        // launched. Only four operationName values are mapped. Any other value sends no analytics
        // and saves with an empty name. For example, add_to_wishlist logs openedEvent and
        // paymentLog, then saves as paymentScreenOpened.
        if (operationName == "begin_checkout") {
            saveName = "logPurchaseStarted"
            appsFlyerHelper.startPaymentEvent(landingType, productId)
            analyticsHelper.paymentStartLog("begin_checkout", productId, landingType)
        } else if (operationName == "logPurchasedSubscription") {
            saveName = "logPurchasedSubscription"
            // Without a packageModel, the completion events report a price of 0.0 and an empty
            // currency code. hasFree is passed through unchanged.
            appsFlyerHelper.completePaymentEvent(
                hasFree,
                packageModel?.postPriceActual ?: 0.0,
                packageModel?.postCurrencyCode ?: "",
                landingType,
                productId
            )
            analyticsHelper.paymentFinishLog(
                "logPurchasedSubscription",
                hasFree,
                productId,
                landingType,
                packageModel?.postPriceActual ?: 0.0,
                packageModel?.postCurrencyCode ?: ""
            )
        } else if (operationName == "add_to_wishlist") {
            saveName = "paymentScreenOpened"
            appsFlyerHelper.openedEvent(productId)
            analyticsHelper.paymentLog("add_to_wishlist", productId)
        } else if (operationName == "remove_from_cart") {
            saveName = "xButtonClicked"
            appsFlyerHelper.closedEvent(productId)
            analyticsHelper.paymentLog("remove_from_cart", productId)
        }
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                repository.saveOperation(
                    SaveOperationRequest(
                        "",
                        productId,
                        landingType,
                        saveName
                    )
                )
            // The save response carries settings, which replace the current ones through
            // setSettingModel.
            if (response is Resource.Success) {
                setSettingModel(response.data?.data)
            }
        }
    }

    /**
     * Sends time as both extraParams and secondsAfterInit under a fixed operation name. The
     * response is ignored and no analytics are sent.
     */
    fun saveOperationTime(time: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveOperation(
                SaveOperationRequest(
                    "",
                    operationName = "sendAttrAnswerTimeToBackend",
                    productId = "",
                    landingType = "",
                    extraParams = time,
                    secondsAfterInit = time
                )
            )
        }
    }

}
