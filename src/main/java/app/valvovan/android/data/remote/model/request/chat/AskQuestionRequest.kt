/*
 * Holds a question, model ID and nullable room ID; the purchase token and product ID default to
 * null when omitted.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName as JsonName

data class AskQuestionRequest(
    @JsonName("question") val question: String,
    @JsonName("modelId") val modelId: Int,
    @JsonName("roomId") val roomId: Int?,
    @JsonName("purchaseToken") val purchaseToken: String? = null,
    @JsonName("productId") val productId: String? = null,
)
