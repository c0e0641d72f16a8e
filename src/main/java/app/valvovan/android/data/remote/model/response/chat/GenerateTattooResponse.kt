/*
 * Turns a decoded tattoo-generation reply into an assistant image message for the chat list. The
 * access-right, balance, free-question, roomId and isOk fields stay on the response and are not
 * used by the conversion.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import com.google.gson.annotations.SerializedName
import oc.ChatRole
import qc.ChatMessageItem

data class GenerateTattooResponse(
    @SerializedName("isOk") val isOk: Boolean,
    @SerializedName("roomId") val roomId: Int,
    @SerializedName("messageId") val messageId: Int,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("ratio") val ratio: String,
    @SerializedName("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @SerializedName("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @SerializedName("balance") val balance: Float,
    @SerializedName("freeQuestionCount") val freeQuestionCount: Int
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
