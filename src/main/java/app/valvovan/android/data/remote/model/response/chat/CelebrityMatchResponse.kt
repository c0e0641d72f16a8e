/*
 * Holds the server's reply to a celebrity-match question. Only the answer text and message id
 * reach the chat item; the room, rights, balance and free-count fields stay on this object.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import format.formatText
import item.ChatMessageItem
import json.JsonName
import role.ChatRole

data class CelebrityMatchResponse(
    @JsonName("isOk") val isOk: Boolean,
    @JsonName("roomId") val roomId: Int,
    @JsonName("messageId") val messageId: Int?,
    @JsonName("answer") val answer: String,
    @JsonName("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @JsonName("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @JsonName("balance") val balance: Float,
    @JsonName("freeQuestionCount") val freeQuestionCount: Int
) {
    /**
     * Always builds an assistant text message under the celebrity-match feature, with the answer
     * passed through formatText first.
     */
    fun toChatMessageItem() = ChatMessageItem(
        contentType = ChatMessageContentType.TEXT,
        featureType = FeatureType.CELEBRITY_MATCH,
        messageId = messageId,
        message = answer.formatText(),
        role = ChatRole.ROLE_ASSISTANT
    )
}
