/*
 * Carries the server reply to a profile summary and maps its answer into an assistant chat
 * message; the room, quota and balance fields are not copied into that message.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import chatmessage.ChatMessageItem
import chatrole.ChatRole
import textformat.toMessageContent
import vn.b_2

/**
 * A plain class, not a data class, so instances compare by identity; isOk exists only on this
 * response among the summary replies.
 */
class SummarizeProfileResponse(
    @field:b_2("isOk") val isOk: Boolean,
    @field:b_2("roomId") val roomId: Int,
    @field:b_2("messageId") val messageId: Int,
    @field:b_2("answer") val answer: String,
    @field:b_2("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @field:b_2("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @field:b_2("balance") val balance: Float,
    @field:b_2("freeQuestionCount") val freeQuestionCount: Int
) {
    fun toChatMessageItem() = ChatMessageItem(
        type = ChatMessageContentType.TEXT,
        featureType = FeatureType.SUMMARIZE_PROFILE,
        messageId = messageId,
        content = answer.toMessageContent(),
        role = ChatRole.ROLE_ASSISTANT,
    )
}
