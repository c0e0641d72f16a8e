/*
 * Holds the fields of an image-generation result and turns them into an assistant ChatMessageItem.
 * Only the message id, image URL and ratio are carried into that item; the room id, balance,
 * question-right flags and free question count stay on this object.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import com.google.gson.annotations.SerializedName
import oc.ChatRole
import qc.ChatMessageItem

data class GenerateImageResponse(
    @field:SerializedName("roomId") val roomId: Int,
    @field:SerializedName("messageId") val messageId: Int,
    @field:SerializedName("imageUrl") val imageUrl: String,
    @field:SerializedName("ratio") val ratio: String,
    @field:SerializedName("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @field:SerializedName("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @field:SerializedName("balance") val balance: Float,
    @field:SerializedName("freeQuestionCount") val freeQuestionCount: Int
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
