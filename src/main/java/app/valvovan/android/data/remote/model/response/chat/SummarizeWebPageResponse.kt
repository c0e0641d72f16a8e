/*
 * Carries the server reply to a web page summary and maps its answer into an assistant text
 * message tagged SUMMARIZE_WEB_PAGE.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import chatmessage.ChatMessageItem
import chatrole.ChatRole
import textformat.toMessageContent
import vn.b_2

data class SummarizeWebPageResponse(
    @field:b_2("roomId") val roomId: Int,
    @field:b_2("messageId") val messageId: Int,
    @field:b_2("answer") val answer: String,
    @field:b_2("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @field:b_2("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @field:b_2("balance") val balance: Float,
    @field:b_2("freeQuestionCount") val freeQuestionCount: Int
) {
    /**
     * Keeps only messageId and answer; roomId, both question-right flags, balance and
     * freeQuestionCount stay on the response, so callers must read them from this object, not from
     * the item.
     */
    fun toChatMessageItem() = ChatMessageItem(
        type = ChatMessageContentType.TEXT,
        featureType = FeatureType.SUMMARIZE_WEB_PAGE,
        messageId = messageId,
        content = answer.toMessageContent(),
        role = ChatRole.ROLE_ASSISTANT,
    )
}
