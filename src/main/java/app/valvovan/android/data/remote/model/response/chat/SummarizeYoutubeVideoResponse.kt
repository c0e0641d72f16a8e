/*
 * Carries the server reply to a YouTube video summary and maps its answer into an assistant text
 * message tagged SUMMARIZE_YOUTUBE.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import chatmessage.ChatMessageItem
import chatrole.ChatRole
import com.google.gson.annotations.SerializedName
import textformat.toMessageContent

data class SummarizeYoutubeVideoResponse(
    @field:SerializedName("roomId") val roomId: Int,
    @field:SerializedName("messageId") val messageId: Int?,
    @field:SerializedName("answer") val answer: String,
    @field:SerializedName("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @field:SerializedName("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @field:SerializedName("balance") val balance: Float,
    @field:SerializedName("freeQuestionCount") val freeQuestionCount: Int
) {
    /**
     * The same mapping as the web page summary, apart from the feature tag.
     */
    fun toChatMessageItem() = ChatMessageItem(
        type = ChatMessageContentType.TEXT,
        featureType = FeatureType.SUMMARIZE_YOUTUBE,
        messageId = messageId,
        content = answer.toMessageContent(),
        role = ChatRole.ROLE_ASSISTANT,
    )
}
