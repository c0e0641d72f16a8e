/*
 * Drives onboarding, account, inbox, chat-history and reward calls for the UI. Each call is
 * forwarded to BoardingRepository on Dispatchers.IO, and the Resource result is published on that
 * call's own SingleLiveEvent. Most entry points first check connectivity through connectionHelper.
 * When offline, they publish Resource.NoConnection synchronously and return without touching the
 * repository. Several also set Resource.Loading before launching, so an observer sees Loading and
 * then the posted result. Category and inbox results are also copied into AppData's shared lists,
 * and the advertising ID is written to AppData before the request headers are regenerated.
 */
package app.valvovan.android.ui.onboarding

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.valvovan.android.AppData
import app.valvovan.android.base.BaseRequest
import app.valvovan.android.base.BaseViewModel
import app.valvovan.android.network.BoardingRepository
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.CategoryResponse
import app.valvovan.android.network.models.CloseConversationRequest
import app.valvovan.android.network.models.HistoryRequest
import app.valvovan.android.network.models.HistoryResponse
import app.valvovan.android.network.models.InboxResponse
import app.valvovan.android.network.models.RateUsRequest
import app.valvovan.android.network.models.RegisterResponse
import app.valvovan.android.network.models.RestoreResponse
import app.valvovan.android.network.models.RewardRequest
import app.valvovan.android.network.models.RewardResponse
import app.valvovan.android.network.models.SaveFlyerRequest
import app.valvovan.android.util.HeaderGenerator
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.SingleLiveEvent
import app.valvovan.android.util.logI
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.IOException
import java.util.UUID

/**
 * The repository, preferences and header generator come from Koin's inject(), which resolves them
 * lazily on first use rather than when the view model is built.
 */
class BoardingViewModel : BaseViewModel(), KoinComponent {

    private val repository: BoardingRepository by inject()
    private val prefService: PrefService by inject()
    /**
     * Left internal rather than private so other code in the module can reach the same generator;
     * getAdId calls reGenerate on it once a new ad ID is stored.
     */
    internal val headerGenerator: HeaderGenerator by inject()

    /**
     * Each backing event is returned as-is by its public getter below, so observers receive
     * exactly the values this class sets or posts.
     */
    private val _register = SingleLiveEvent<Resource<RegisterResponse>>()
    private val _inbox = SingleLiveEvent<Resource<InboxResponse>>()
    private val _historyChat = SingleLiveEvent<Resource<HistoryResponse>>()
    private val _delete = SingleLiveEvent<Resource<*>>()
    private val _autoAccount = SingleLiveEvent<Resource<RegisterResponse>>()
    private val _rewardRequest = SingleLiveEvent<Resource<RewardResponse>>()
    private val _rewardPaymentSuccess = SingleLiveEvent<Resource<RewardResponse>>()
    private val _androidRestore = SingleLiveEvent<Resource<RestoreResponse>>()
    private val _flyer = SingleLiveEvent<Resource<*>>()
    private val _category = SingleLiveEvent<Resource<CategoryResponse>>()

    val register: SingleLiveEvent<Resource<RegisterResponse>> get() {
        return _register
    }

    val inbox: SingleLiveEvent<Resource<InboxResponse>> get() {
        return _inbox
    }

    val historyChat: SingleLiveEvent<Resource<HistoryResponse>> get() {
        return _historyChat
    }

    val delete: SingleLiveEvent<Resource<*>> get() {
        return _delete
    }

    val autoAccount: SingleLiveEvent<Resource<RegisterResponse>> get() {
        return _autoAccount
    }

    val rewardRequest: SingleLiveEvent<Resource<RewardResponse>> get() {
        return _rewardRequest
    }

    val rewardPaymentSuccess: SingleLiveEvent<Resource<RewardResponse>> get() {
        return _rewardPaymentSuccess
    }

    val androidRestore: SingleLiveEvent<Resource<RestoreResponse>> get() {
        return _androidRestore
    }

    val flyer: SingleLiveEvent<Resource<*>> get() {
        return _flyer
    }

    val category: SingleLiveEvent<Resource<CategoryResponse>> get() {
        return _category
    }

    fun registerByGoogle(token: String?) {
        if (!connectionHelper.isNetworkAvailable()) {
            _register.setValue(Resource.NoConnection)
            return
        }
        // The token is saved before the network call, so it stays stored even if registration
        // later fails; a null token is both stored and sent as an empty string.
        prefService.token = token ?: ""
        // setValue runs on the calling main thread, whereas the coroutine below must use postValue
        // from Dispatchers.IO; this ordering puts Loading ahead of the result.
        _register.setValue(Resource.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            _register.postValue(repository.registerByGoogle(token = token ?: ""))
        }
    }

    // Also publishes the loaded categories to the shared AppData list.
    fun fetchCategory(){
        if (!connectionHelper.isNetworkAvailable()) {
            _category.setValue(Resource.NoConnection)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getCategory()
            // Only a Success updates AppData.categoryList, and a Success whose data field is null
            // posts null to that list; errors still reach _category below.
            if (result is Resource.Success) {
                AppData.categoryList.postValue(result.data?.data)
            }
            _category.postValue(result)
        }
    }

    fun getInboxMain() {
        if (!connectionHelper.isNetworkAvailable()) {
            _inbox.setValue(Resource.NoConnection)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.inboxMain()
            // The conversation list is shared only on Success, as with categories; no Loading is
            // published here, so observers go straight from the previous value to the result.
            if (result is Resource.Success) AppData.sharedHistoryList.postValue(result.data?.data?.conversations)
            _inbox.postValue(result)
        }
    }

    fun chatHistory(threadId: String) {
        if (!connectionHelper.isNetworkAvailable()) {
            _historyChat.setValue(Resource.NoConnection)
            return
        }
        _historyChat.setValue(Resource.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            _historyChat.postValue(repository.chatHistory(HistoryRequest(threadId = threadId)))
        }
    }

    /**
     * Fire-and-forget: there is no connectivity check and no event, so callers get no signal of
     * the outcome.
     */
    fun closeConversation(threadId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.closeConversation(CloseConversationRequest(threadId = threadId))
        }
    }

    fun rateUs() {
        viewModelScope.launch(Dispatchers.IO) {
            // Every call reports the same fixed source value, whichever screen calls it.
            repository.rateUsSend(RateUsRequest(fromSource = "chat_detail"))
        }
    }

    fun deleteAccount() {
        if (!connectionHelper.isNetworkAvailable()) {
            _delete.setValue(Resource.NoConnection)
            return
        }
        _delete.setValue(Resource.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // delete returns _delete, so this posts to the same event that got Loading.
            delete.postValue(repository.deleteAccount(BaseRequest()))
        }
    }

    fun createAutoAccount() {
        if (!connectionHelper.isNetworkAvailable()) {
            _autoAccount.setValue(Resource.NoConnection)
            return
        }
        _autoAccount.setValue(Resource.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            _autoAccount.postValue(repository.createAutoAccount())
        }
    }

    /**
     * A fresh random UUID is sent as the step on each call, so repeated calls for one threadId
     * never send the same step; no connectivity check or Loading state comes before the posted
     * result.
     */
    fun rewardRequest(threadId: String) {
        val uniqueID: String = UUID.randomUUID().toString()
        viewModelScope.launch(Dispatchers.IO) {
            _rewardRequest.postValue(
                repository.rewardRequest(
                    RewardRequest(
                        step = uniqueID,
                        thread_id = threadId
                    )
                )
            )
        }
    }

    fun rewardWithSuccess(threadId: String) {
        if (!connectionHelper.isNetworkAvailable()) {
            _rewardPaymentSuccess.setValue(Resource.NoConnection)
            return
        }
        _rewardPaymentSuccess.setValue(Resource.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // This is the same repository call as rewardRequest, but with the fixed step
            // "payment_success" and a separate event, so observers can tell payment success apart
            // from ordinary reward steps.
            _rewardPaymentSuccess.postValue(
                repository.rewardRequest(
                    RewardRequest(
                        step = "payment_success",
                        thread_id = threadId
                    )
                )
            )
        }
    }

    fun androidRestore() {
        if (!connectionHelper.isNetworkAvailable()) {
            _androidRestore.setValue(Resource.NoConnection)
            return
        }
        _androidRestore.setValue(Resource.Loading)
        viewModelScope.launch(Dispatchers.IO) { _androidRestore.postValue(repository.androidRestore()) }
    }

    fun saveToken(token: String) {
        // Blank tokens such as "" or "   " skip the call entirely, and nothing is published in
        // either case.
        if (token.isNotBlank()) viewModelScope.launch(Dispatchers.IO) {
            repository.saveToken(token)
        }
    }

    fun saveFlyer(data: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The result is posted without a connectivity check or Loading state, so observers of
            // flyer only see the final Resource.
            _flyer.postValue(repository.saveFlyer(SaveFlyerRequest(data = data)))
        }
    }

    fun getAdId(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // getAdvertisingIdInfo blocks on Play services, which is why this runs on
                // Dispatchers.IO rather than the main thread.
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                logI("ADID : " + adInfo.id)
                // gaId must be set before reGenerate, so the rebuilt headers pick up the new ID.
                AppData.gaId = adInfo.id
                headerGenerator.reGenerate()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (ex: GooglePlayServicesNotAvailableException) {
                ex.printStackTrace()
            } catch (ex: GooglePlayServicesRepairableException) {
                ex.printStackTrace()
            }
        }
    }
}
