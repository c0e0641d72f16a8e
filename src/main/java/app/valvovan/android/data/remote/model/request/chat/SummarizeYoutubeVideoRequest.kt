/*
 * Carries caption text, a question and a URL with a model id and a room id that may be null, each
 * under its own JSON key.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName

data class SummarizeYoutubeVideoRequest(
    @field:SerializedName("modelId") val modelId: Int,
    @field:SerializedName("roomId") val roomId: Int?,
    @field:SerializedName("captions") val captions: String,
    @field:SerializedName("question") val question: String,
    @field:SerializedName("url") val url: String
)
