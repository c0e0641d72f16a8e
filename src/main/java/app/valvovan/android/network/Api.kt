/*
 * Declares the backend's HTTP endpoints as a Retrofit interface covering accounts, settings,
 * rewards, chat, flyer and token saving, payments and categories. Every call is a POST whose
 * request object is sent as the body by whatever converter the Retrofit instance uses. Paths are
 * relative, so each one resolves against that instance's base URL.
 */
package app.valvovan.android.network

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
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit generates the implementation; a suspend method returns the parsed body directly and
 * throws on a non-2xx status or a network failure, so callers must catch rather than test for
 * null.
 */
interface Api {

    // ========== Auth / User (services/user/*) ==========
    @POST("services/user/register/create_auto_account/")
    suspend fun createAutoAccount(@Body request: BaseRequest): RegisterResponse

    /**
     * Takes a RegisterRequest instead of the plain BaseRequest used for the automatic account, but
     * replies with the same RegisterResponse, so both sign-up paths can share response handling.
     */
    @POST("services/user/register/by_google")
    suspend fun registerByGoogle(@Body request: RegisterRequest): RegisterResponse

    /**
     * Typed Any?, so the caller learns only from whether the call throws that the deletion
     * succeeded; the body is not read into any model.
     */
    @POST("services/user/register/delete_acc/")
    suspend fun deleteAccount(@Body request: BaseRequest): Any?

    @POST("services/user/settings")
    suspend fun settings(@Body request: BaseRequest): SettingResponse

    /**
     * Replies with SettingResponse, so the caller can take the updated settings from this reply
     * without a separate settings call.
     */
    @POST("services/user/payment_notifications/disable/")
    suspend fun remindDisable(@Body request: BaseRequest): SettingResponse

    /**
     * Same reply shape as the disable call, so one handler can process both toggles.
     */
    @POST("services/user/payment_notifications/enable/")
    suspend fun remindEnable(@Body request: BaseRequest): SettingResponse

    /**
     * The only user call whose body is a RewardRequest; its answer comes back as a RewardResponse.
     */
    @POST("services/user/reward/request/")
    suspend fun rewardRequest(@Body request: RewardRequest): RewardResponse

    // ========== Chat ==========
    @POST("services/user/chat/send_message")
    suspend fun sendMessage(@Body request: SendMessageRequest): SendMessageResponse

    /**
     * Needs only the shared BaseRequest fields and returns the inbox listing as an InboxResponse.
     */
    @POST("services/user/chat/inbox/main")
    suspend fun inboxMain(@Body request: BaseRequest): InboxResponse

    /**
     * HistoryRequest carries whatever selects the history to load; the reply is a HistoryResponse.
     */
    @POST("services/user/chat/history")
    suspend fun chatHistory(@Body request: HistoryRequest): HistoryResponse

    /**
     * Returns SendMessageResponse like sendMessage and regenerateMessage, so all three replies can
     * go through the same chat handling.
     */
    @POST("services/user/chat/create_logic")
    suspend fun createLogic(@Body request: CreateLogicRequest): SendMessageResponse

    /**
     * Typed Any?, so success is signalled only by the call not throwing.
     */
    @POST("services/user/chat/close_conversation")
    suspend fun closeConversation(@Body request: CloseConversationRequest): Any?

    @POST("services/user/chat/regenerate_message")
    suspend fun regenerateMessage(@Body request: RegenerateRequest): SendMessageResponse

    // ========== Other ==========
    @POST("other/save_base_attr_flyer")
    suspend fun saveFlyer(@Body request: SaveFlyerRequest): Any?

    @POST("other/rate_us_offer_accepted")
    suspend fun rateUsOfferAccepted(@Body request: RateUsRequest): Any?

    @POST("other/save_token")
    suspend fun saveToken(@Body request: NotificationRequest): Any?

    // ========== Payment ==========
    @POST("payment/subscription/packages")
    suspend fun subPackages(@Body request: BaseRequest): PackageResponse

    /**
     * Answers with SettingResponse, so the caller can refresh settings right after recording a
     * payment operation.
     */
    @POST("payment/save_operation")
    suspend fun saveOperation(@Body request: SaveOperationRequest): SettingResponse

    /**
     * Sends a BuyAndroidRequest and parses the reply into a BuyAndroidResponse.
     */
    @POST("payment/buy/android/")
    suspend fun buyAndroid(@Body request: BuyAndroidRequest): BuyAndroidResponse

    /**
     * Needs only BaseRequest fields; the restore result comes back as a RestoreResponse.
     */
    @POST("payment/buy/android_restore/")
    suspend fun androidRestore(@Body request: BaseRequest): RestoreResponse

    // ========== Categories ==========
    @POST("services/user/categories")
    suspend fun categories(@Body request: BaseRequest): CategoryResponse
}
