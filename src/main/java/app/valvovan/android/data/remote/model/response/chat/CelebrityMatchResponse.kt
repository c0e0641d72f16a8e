/*
 * Holds the server's reply to a celebrity-match question. Only the answer text and message id
 * reach the chat item; the room, rights, balance and free-count fields stay on this object.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import com.google.gson.annotations.SerializedName
import format.formatText
import item.ChatMessageItem
import role.ChatRole

data class CelebrityMatchResponse(
    @SerializedName("isOk") val isOk: Boolean,
    @SerializedName("roomId") val roomId: Int,
    @SerializedName("messageId") val messageId: Int?,
    @SerializedName("answer") val answer: String,
    @SerializedName("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @SerializedName("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @SerializedName("balance") val balance: Float,
    @SerializedName("freeQuestionCount") val freeQuestionCount: Int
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
