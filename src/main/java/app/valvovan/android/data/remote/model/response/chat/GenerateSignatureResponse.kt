/*
 * Has the same fields and conversion as the logo response and differs only in the feature tag,
 * GENERATE_SIGNATURE. Because the two classes share no code, a field added to one is not picked up
 * by the other.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import oc.ChatRole
import qc.ChatMessageItem
import vn.b_2

data class GenerateSignatureResponse(
    @field:b_2("isOk") val isOk: Boolean,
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
