/*
 * Holds a question, model ID and nullable room ID; the purchase token and product ID default to
 * null when omitted.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName

data class AskQuestionRequest(
    @SerializedName("question") val question: String,
    @SerializedName("modelId") val modelId: Int,
    @SerializedName("roomId") val roomId: Int?,
    @SerializedName("purchaseToken") val purchaseToken: String? = null,
    @SerializedName("productId") val productId: String? = null,
)
