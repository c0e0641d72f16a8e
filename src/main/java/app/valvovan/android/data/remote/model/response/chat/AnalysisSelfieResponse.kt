/*
 * Carries a selfie analysis reply along with its room, question-right flags, balance and free
 * question count, and turns the answer into an assistant chat message.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import com.google.gson.annotations.SerializedName
import m4.parseCodeBlocks
import oc.ChatRole
import qc.ChatMessageItem

data class AnalysisSelfieResponse(
    @SerializedName("roomId") val roomId: Int,
    @SerializedName("messageId") val messageId: Int?,
    @SerializedName("answer") val answer: String,
    @SerializedName("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @SerializedName("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @SerializedName("balance") val balance: Float,
    @SerializedName("freeQuestionCount") val freeQuestionCount: Int
) {
    /**
     * Only messageId and answer reach the message, with the answer passed through parseCodeBlocks;
     * the result is always text with the ANALYSIS_SELFIE feature type.
     */
    fun toChatMessageItem() =
        ChatMessageItem(
            id = messageId,
            text = answer.parseCodeBlocks(),
            featureType = FeatureType.ANALYSIS_SELFIE,
            chatRole = ChatRole.ROLE_ASSISTANT,
            contentType = ChatMessageContentType.TEXT,
        )
}
