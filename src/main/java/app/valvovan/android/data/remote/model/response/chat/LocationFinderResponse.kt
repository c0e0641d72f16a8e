/*
 * Turns a location-finder reply into an assistant text message whose content is the answer after
 * formatText. The quota, balance, roomId and isOk fields are not used by the conversion.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import com.google.gson.annotations.SerializedName
import m4.formatText
import oc.ChatRole
import qc.ChatMessageItem

data class LocationFinderResponse(
    @SerializedName("isOk") val isOk: Boolean,
    @SerializedName("roomId") val roomId: Int,
    @SerializedName("messageId") val messageId: Int?,
    @SerializedName("answer") val answer: String,
    @SerializedName("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @SerializedName("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @SerializedName("balance") val balance: Float,
    @SerializedName("freeQuestionCount") val freeQuestionCount: Int
) {
    /**
     * The item is always TEXT, tagged LOCATION_FINDER and given the assistant role.
     */
    fun toChatMessageItem(): ChatMessageItem {
        return ChatMessageItem(
            type = ChatMessageContentType.TEXT,
            feature = FeatureType.LOCATION_FINDER,
            databaseId = messageId,
            content = answer.formatText(),
            role = ChatRole.ROLE_ASSISTANT,
        )
    }
}
