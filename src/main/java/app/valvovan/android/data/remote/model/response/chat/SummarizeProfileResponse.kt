/*
 * Carries the server reply to a profile summary and maps its answer into an assistant chat
 * message; the room, quota and balance fields are not copied into that message.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import chatmessage.ChatMessageItem
import chatrole.ChatRole
import com.google.gson.annotations.SerializedName
import textformat.toMessageContent

/**
 * A plain class, not a data class, so instances compare by identity; isOk exists only on this
 * response among the summary replies.
 */
class SummarizeProfileResponse(
    @field:SerializedName("isOk") val isOk: Boolean,
    @field:SerializedName("roomId") val roomId: Int,
    @field:SerializedName("messageId") val messageId: Int,
    @field:SerializedName("answer") val answer: String,
    @field:SerializedName("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @field:SerializedName("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @field:SerializedName("balance") val balance: Float,
    @field:SerializedName("freeQuestionCount") val freeQuestionCount: Int
) {
    fun toChatMessageItem() = ChatMessageItem(
        type = ChatMessageContentType.TEXT,
        featureType = FeatureType.SUMMARIZE_PROFILE,
        messageId = messageId,
        content = answer.toMessageContent(),
        role = ChatRole.ROLE_ASSISTANT,
    )
}
