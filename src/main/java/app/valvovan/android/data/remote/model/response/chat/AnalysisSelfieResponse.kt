/*
 * Carries a selfie analysis reply along with its room, question-right flags, balance and free
 * question count, and turns the answer into an assistant chat message.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import m4.parseCodeBlocks
import oc.ChatRole
import qc.ChatMessageItem
import vn.b_2

data class AnalysisSelfieResponse(
    @b_2("roomId") val roomId: Int,
    @b_2("messageId") val messageId: Int?,
    @b_2("answer") val answer: String,
    @b_2("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @b_2("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @b_2("balance") val balance: Float,
    @b_2("freeQuestionCount") val freeQuestionCount: Int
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
