/*
 * Has the same fields as the image response plus an isOk flag, and tags its chat item as a logo.
 * toChatMessageItem reads only messageId, imageUrl and ratio, so isOk, roomId, the balance and the
 * counts never reach the item.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import oc.ChatRole
import qc.ChatMessageItem
import vn.b_2

data class GenerateLogoResponse(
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
     * Produces an assistant IMAGE item under GENERATE_LOGO, with imageUrl in imageKitUri and ratio
     * in userPrompt. isOk is not read here, so a false flag still yields a normal item.
     */
    fun toChatMessageItem(): ChatMessageItem {
        return ChatMessageItem(
            type = ChatMessageContentType.IMAGE,
            feature = FeatureType.GENERATE_LOGO,
            imageKitUri = imageUrl,
            messageId = messageId,
            role = ChatRole.ROLE_ASSISTANT,
            userPrompt = ratio
        )
    }
}
