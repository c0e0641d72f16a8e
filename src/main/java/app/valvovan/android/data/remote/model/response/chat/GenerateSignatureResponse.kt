/*
 * Has the same fields and conversion as the logo response and differs only in the feature tag,
 * GENERATE_SIGNATURE. Because the two classes share no code, a field added to one is not picked up
 * by the other.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import com.google.gson.annotations.SerializedName
import oc.ChatRole
import qc.ChatMessageItem

data class GenerateSignatureResponse(
    @field:SerializedName("isOk") val isOk: Boolean,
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
     * Maps imageUrl to imageKitUri and ratio to userPrompt, and fixes the role as assistant.
     * ChatMessageItem's other constructor parameters are not named here, so they take their
     * default values.
     */
    fun toChatMessageItem(): ChatMessageItem {
        return ChatMessageItem(
            type = ChatMessageContentType.IMAGE,
            feature = FeatureType.GENERATE_SIGNATURE,
            imageKitUri = imageUrl,
            messageId = messageId,
            role = ChatRole.ROLE_ASSISTANT,
            userPrompt = ratio
        )
    }
}
