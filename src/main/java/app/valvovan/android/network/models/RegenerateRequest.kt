/*
 * Request body naming a thread and a message by id, with an optional Int sent under the key
 * as_gpt.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseRequest
import com.google.gson.annotations.SerializedName

data class RegenerateRequest(
    @SerializedName("thread_id") val threadId: String,
    @SerializedName("message_id") val messageId: String,
    @SerializedName("as_gpt") val asGpt: Int?
) : BaseRequest()
