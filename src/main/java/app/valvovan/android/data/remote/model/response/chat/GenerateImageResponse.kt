/*
 * Holds the fields of an image-generation result and turns them into an assistant ChatMessageItem.
 * Only the message id, image URL and ratio are carried into that item; the room id, balance,
 * question-right flags and free question count stay on this object.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import oc.ChatRole
import qc.ChatMessageItem
import vn.b_2

data class GenerateImageResponse(
    @field:b_2("roomId") val roomId: Int,
    @field:b_2("messageId") val messageId: Int,
    @field:b_2("imageUrl") val imageUrl: String,
    @field:b_2("ratio") val ratio: String,
    @field:b_2("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @field:b_2("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @field:b_2("balance") val balance: Float,
    @field:b_2("freeQuestionCount") val freeQuestionCount: Int
) {

    /**
     * Builds an IMAGE item tagged AI_IMAGE_GENERATION with the assistant role. The ratio string
     * goes into the userPrompt parameter, so the item's prompt holds the ratio, not text the user
     * typed.
     */
    fun toChatMessageItem(): ChatMessageItem {
        return ChatMessageItem(
            type = ChatMessageContentType.IMAGE,
            feature = FeatureType.AI_IMAGE_GENERATION,
            messageId = messageId,
            imageKitUri = imageUrl,
            userPrompt = ratio,
            role = ChatRole.ROLE_ASSISTANT
        )
    }
}
