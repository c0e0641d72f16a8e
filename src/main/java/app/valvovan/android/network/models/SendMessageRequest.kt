/*
 * Gson-mapped request body for sending a chat message, with snake_case keys for the thread and
 * flag fields.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseRequest
import com.google.gson.annotations.SerializedName

data class SendMessageRequest(
    @SerializedName("thread_id") val threadId : String?,
    val message: String,
    val uniqueTrackingId: String?,
    @SerializedName("is_suggested_question") val isSuggestedQuestion: Int = 0,
    @SerializedName("as_gpt") val asGpt: Int?
) : BaseRequest()
