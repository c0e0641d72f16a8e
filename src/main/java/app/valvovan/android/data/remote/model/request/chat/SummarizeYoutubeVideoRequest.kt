/*
 * Carries caption text, a question and a URL with a model id and a room id that may be null, each
 * under its own JSON key.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName as JsonName

data class SummarizeYoutubeVideoRequest(
    @field:JsonName("modelId") val modelId: Int,
    @field:JsonName("roomId") val roomId: Int?,
    @field:JsonName("captions") val captions: String,
    @field:JsonName("question") val question: String,
    @field:JsonName("url") val url: String
)
