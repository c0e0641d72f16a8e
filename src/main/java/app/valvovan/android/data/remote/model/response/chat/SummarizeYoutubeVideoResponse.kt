/*
 * Carries the server reply to a YouTube video summary and maps its answer into an assistant text
 * message tagged SUMMARIZE_YOUTUBE.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import chatmessage.ChatMessageItem
import chatrole.ChatRole
import textformat.toMessageContent
import vn.b_2

data class SummarizeYoutubeVideoResponse(
    @field:b_2("roomId") val roomId: Int,
    @field:b_2("messageId") val messageId: Int?,
    @field:b_2("answer") val answer: String,
    @field:b_2("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @field:b_2("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @field:b_2("balance") val balance: Float,
    @field:b_2("freeQuestionCount") val freeQuestionCount: Int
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
