/*
 * Each suspend function here makes one call on the injected Api and wraps the outcome in a
 * Resource: the decoded response becomes Resource.Success, and any Exception thrown during the
 * call is handed to evaluateError from BaseRepository, which builds the Resource returned instead.
 * Methods that take no arguments build a fresh BaseRequest themselves, while the others forward a
 * request object built by the caller. The functions keep no state between calls and depend on no
 * call order, so callers may invoke them in any order from any coroutine.
 */
package app.valvovan.android.network

import app.valvovan.android.base.BaseRepository
import app.valvovan.android.base.BaseRequest
import app.valvovan.android.network.models.BuyAndroidRequest
import app.valvovan.android.network.models.BuyAndroidResponse
import app.valvovan.android.network.models.CategoryResponse
import app.valvovan.android.network.models.CloseConversationRequest
import app.valvovan.android.network.models.CreateLogicRequest
import app.valvovan.android.network.models.HistoryRequest
import app.valvovan.android.network.models.HistoryResponse
import app.valvovan.android.network.models.InboxResponse
import app.valvovan.android.network.models.NotificationRequest
import app.valvovan.android.network.models.PackageResponse
import app.valvovan.android.network.models.RateUsRequest
import app.valvovan.android.network.models.RegenerateRequest
import app.valvovan.android.network.models.RegisterRequest
import app.valvovan.android.network.models.RegisterResponse
import app.valvovan.android.network.models.RestoreResponse
import app.valvovan.android.network.models.RewardRequest
import app.valvovan.android.network.models.RewardResponse
import app.valvovan.android.network.models.SaveFlyerRequest
import app.valvovan.android.network.models.SaveOperationRequest
import app.valvovan.android.network.models.SendMessageRequest
import app.valvovan.android.network.models.SendMessageResponse
import app.valvovan.android.network.models.SettingResponse
import app.valvovan.android.util.PrefService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dependencies come from Koin through KoinComponent; because inject() is a lazy delegate, nothing
 * is looked up until a property is first read, so Koin must be started before the first request is
 * made.
 */
class BoardingRepository : BaseRepository(), KoinComponent {

    /**
     * Every method in the class goes through this single Api instance, resolved once and reused
     * for the lifetime of the repository.
     */
    private val api: Api by inject()
    private val prefService: PrefService by inject()

    /**
     * Sends a newly constructed BaseRequest with no arguments, so the caller supplies nothing for
     * this settings fetch.
     */
    suspend fun getSettings(): Resource<SettingResponse> {
        return try {
            val apiResponse = api.settings(BaseRequest())
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            // The catch covers Exception only, so a thrown Error is not converted and propagates
            // to the caller; every other failure, network or parsing, reaches evaluateError.
            evaluateError(error)
        }
    }

    suspend fun getSubPackages(): Resource<PackageResponse> {
        return try {
            val apiResponse = api.subPackages(BaseRequest())
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    /**
     * The raw token string is wrapped in a RegisterRequest here, so callers pass only the token.
     */
    suspend fun registerByGoogle(token: String): Resource<RegisterResponse> {
        return try {
            val apiResponse = api.registerByGoogle(RegisterRequest(token))
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    suspend fun inboxMain(): Resource<InboxResponse> {
        return try {
            val apiResponse = api.inboxMain(BaseRequest())
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    /**
     * Pagination or filtering, if any, lives entirely in the HistoryRequest the caller builds; it
     * is passed through unchanged.
     */
    suspend fun chatHistory(request: HistoryRequest): Resource<HistoryResponse> {
        return try {
            val apiResponse = api.chatHistory(request)
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    suspend fun sendMessage(request: SendMessageRequest): Resource<SendMessageResponse> {
        return try {
            val apiResponse = api.sendMessage(request)
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    /**
     * The star projection leaves the success payload untyped, so callers can only test which
     * Resource case came back, not read a typed body.
     */
    suspend fun closeConversation(request: CloseConversationRequest): Resource<*> {
        return try {
            val apiResponse = api.closeConversation(request)
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    /**
     * Uses the regenerateMessage endpoint but returns the same SendMessageResponse type as
     * sendMessage, so one handler can process both results.
     */
    suspend fun regenerate(request: RegenerateRequest): Resource<SendMessageResponse> {
        return try {
            val apiResponse = api.regenerateMessage(request)
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    /**
     * Forwards to the rateUsOfferAccepted endpoint; as with the other Resource<*> methods, only
     * success or failure is useful to the caller.
     */
    suspend fun rateUsSend(request: RateUsRequest): Resource<*> {
        return try {
            val apiResponse = api.rateUsOfferAccepted(request)
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    /**
     * Unlike the other no-payload calls, this one takes a BaseRequest built by the caller instead
     * of creating its own.
     */
    suspend fun deleteAccount(request: BaseRequest): Resource<*> {
        return try {
            val apiResponse = api.deleteAccount(request)
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    /**
     * Yields the same RegisterResponse type as registerByGoogle, so both account paths can share
     * downstream handling.
     */
    suspend fun createAutoAccount(): Resource<RegisterResponse> {
        return try {
            val apiResponse = api.createAutoAccount(BaseRequest())
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    suspend fun rewardRequest(request: RewardRequest): Resource<RewardResponse> {
        return try {
            val apiResponse = api.rewardRequest(request)
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    suspend fun buyAndroid(request: BuyAndroidRequest): Resource<BuyAndroidResponse> {
        return try {
            val apiResponse = api.buyAndroid(request)
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    suspend fun androidRestore(): Resource<RestoreResponse> {
        return try {
            val apiResponse = api.androidRestore(BaseRequest())
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    /**
     * Wraps the token in a NotificationRequest before sending.
     */
    suspend fun saveToken(token: String): Resource<*> {
        return try {
            val apiResponse = api.saveToken(NotificationRequest(token))
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    /**
     * The reply is typed as SettingResponse, the same type getSettings returns.
     */
    suspend fun saveOperation(request: SaveOperationRequest): Resource<SettingResponse> {
        return try {
            val apiResponse = api.saveOperation(request)
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    suspend fun saveFlyer(request: SaveFlyerRequest): Resource<*> {
        return try {
            val apiResponse = api.saveFlyer(request)
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    suspend fun getCategory(): Resource<CategoryResponse> {
        return try {
            val apiResponse = api.categories(BaseRequest())
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    /**
     * Returns a SendMessageResponse, the same type produced by sendMessage and regenerate.
     */
    suspend fun createLogic(request: CreateLogicRequest): Resource<SendMessageResponse> {
        return try {
            val apiResponse = api.createLogic(request)
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    /**
     * Calls the remindEnable endpoint with a fresh BaseRequest and returns a SettingResponse;
     * paymentDisable below mirrors it with remindDisable.
     */
    suspend fun paymentEnable(): Resource<SettingResponse> {
        return try {
            val apiResponse = api.remindEnable(BaseRequest())
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }

    suspend fun paymentDisable(): Resource<SettingResponse> {
        return try {
            val apiResponse = api.remindDisable(BaseRequest())
            Resource.Success(apiResponse)
        } catch (error: Exception) {
            evaluateError(error)
        }
    }
}
