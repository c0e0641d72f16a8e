/*
 * Turns a location-finder reply into an assistant text message whose content is the answer after
 * formatText. The quota, balance, roomId and isOk fields are not used by the conversion.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import m4.formatText
import oc.ChatRole
import qc.ChatMessageItem
import vn.JsonName

data class LocationFinderResponse(
    @JsonName("isOk") val isOk: Boolean,
    @JsonName("roomId") val roomId: Int,
    @JsonName("messageId") val messageId: Int?,
    @JsonName("answer") val answer: String,
    @JsonName("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @JsonName("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @JsonName("balance") val balance: Float,
    @JsonName("freeQuestionCount") val freeQuestionCount: Int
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
