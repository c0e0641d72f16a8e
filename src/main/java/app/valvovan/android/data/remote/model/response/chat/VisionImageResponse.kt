/*
 * Carries the reply to a photo question, which may hold text, an image URL or both, and maps it
 * into an assistant message tagged WHATS_IN_PHOTO.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import chatmessage.ChatMessageItem
import chatrole.ChatRole
import com.google.gson.annotations.SerializedName
import textformat.toMessageContent

data class VisionImageResponse(
    @field:SerializedName("roomId") val roomId: Int,
    @field:SerializedName("messageId") val messageId: Int,
    @field:SerializedName("answer") val answer: String?,
    @field:SerializedName("imageUrl") val imageUrl: String?,
    @field:SerializedName("ratio") val ratio: String?,
    @field:SerializedName("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @field:SerializedName("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @field:SerializedName("balance") val balance: Float,
    @field:SerializedName("freeQuestionCount") val freeQuestionCount: Int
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
