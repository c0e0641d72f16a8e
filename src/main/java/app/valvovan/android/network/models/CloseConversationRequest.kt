/*
 * Request body naming one thread by id; Gson writes threadId as thread_id.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseRequest
import com.google.gson.annotations.SerializedName

data class CloseConversationRequest(
    @SerializedName("thread_id")
    val threadId: String
): BaseRequest()
