/*
 * Pairs a question and a URL with a model id and a room id that may be null.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName

data class SummarizeWebPageRequest(
    @field:SerializedName("question") val question: String,
    @field:SerializedName("url") val url: String,
    @field:SerializedName("modelId") val modelId: Int,
    @field:SerializedName("roomId") val roomId: Int?
)
