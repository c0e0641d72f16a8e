/*
 * Pairs a question and a URL with a model id and a room id that may be null.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName as JsonName

data class SummarizeWebPageRequest(
    @field:JsonName("question") val question: String,
    @field:JsonName("url") val url: String,
    @field:JsonName("modelId") val modelId: Int,
    @field:JsonName("roomId") val roomId: Int?
)
