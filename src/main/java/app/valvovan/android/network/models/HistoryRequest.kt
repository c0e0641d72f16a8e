/*
 * Request model whose threadId field maps to the JSON key thread_id.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseRequest
import com.google.gson.annotations.SerializedName

data class HistoryRequest(
    @SerializedName("thread_id")
    val threadId: String
) : BaseRequest()
