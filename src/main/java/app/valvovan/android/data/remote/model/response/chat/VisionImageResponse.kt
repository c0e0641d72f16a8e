/*
 * Carries the reply to a photo question, which may hold text, an image URL or both, and maps it
 * into an assistant message tagged WHATS_IN_PHOTO.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import chatmessage.ChatMessageItem
import chatrole.ChatRole
import textformat.toMessageContent
import vn.b_2

data class VisionImageResponse(
    @field:b_2("roomId") val roomId: Int,
    @field:b_2("messageId") val messageId: Int,
    @field:b_2("answer") val answer: String?,
    @field:b_2("imageUrl") val imageUrl: String?,
    @field:b_2("ratio") val ratio: String?,
    @field:b_2("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @field:b_2("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @field:b_2("balance") val balance: Float,
    @field:b_2("freeQuestionCount") val freeQuestionCount: Int
) {
    /**
     * For example, a null imageUrl gives TEXT, and any non-null imageUrl, even with an answer,
     * gives IMAGE; isTextContentType follows the same choice.
     */
    fun toChatMessageItem() = ChatMessageItem(
        type = if (imageUrl != null) ChatMessageContentType.IMAGE else ChatMessageContentType.TEXT,
        featureType = FeatureType.WHATS_IN_PHOTO,
        messageId = messageId,
        content = answer.toMessageContent(),
        imageUrl = imageUrl,
        ratio = ratio,
        role = ChatRole.ROLE_ASSISTANT,
        isTextContentType = if (imageUrl != null) ChatMessageContentType.IMAGE.isText() else ChatMessageContentType.TEXT.isText()
    )
}
