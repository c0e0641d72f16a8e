/*
 * Has the same fields as the image response plus an isOk flag, and tags its chat item as a logo.
 * toChatMessageItem reads only messageId, imageUrl and ratio, so isOk, roomId, the balance and the
 * counts never reach the item.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import com.google.gson.annotations.SerializedName
import oc.ChatRole
import qc.ChatMessageItem

data class GenerateLogoResponse(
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
