/*
 * Turns a decoded tattoo-generation reply into an assistant image message for the chat list. The
 * access-right, balance, free-question, roomId and isOk fields stay on the response and are not
 * used by the conversion.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import oc.ChatRole
import qc.ChatMessageItem
import vn.JsonName

data class GenerateTattooResponse(
    @JsonName("isOk") val isOk: Boolean,
    @JsonName("roomId") val roomId: Int,
    @JsonName("messageId") val messageId: Int,
    @JsonName("imageUrl") val imageUrl: String,
    @JsonName("ratio") val ratio: String,
    @JsonName("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @JsonName("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @JsonName("balance") val balance: Float,
    @JsonName("freeQuestionCount") val freeQuestionCount: Int
) {
    /**
     * Only messageId, imageUrl and ratio are copied across. The item is always typed IMAGE, tagged
     * GENERATE_TATTOO and given the assistant role, whatever isOk holds.
     */
    fun toChatMessageItem(): ChatMessageItem {
        return ChatMessageItem(
            type = ChatMessageContentType.IMAGE,
            feature = FeatureType.GENERATE_TATTOO,
            databaseId = messageId,
            imageUrl = imageUrl,
            ratio = ratio,
            role = ChatRole.ROLE_ASSISTANT,
        )
    }
}
