/*
 * Carries the server reply to a web page summary and maps its answer into an assistant text
 * message tagged SUMMARIZE_WEB_PAGE.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import chatmessage.ChatMessageItem
import chatrole.ChatRole
import com.google.gson.annotations.SerializedName
import textformat.toMessageContent

data class SummarizeWebPageResponse(
    @field:SerializedName("roomId") val roomId: Int,
    @field:SerializedName("messageId") val messageId: Int,
    @field:SerializedName("answer") val answer: String,
    @field:SerializedName("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @field:SerializedName("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @field:SerializedName("balance") val balance: Float,
    @field:SerializedName("freeQuestionCount") val freeQuestionCount: Int
) {
    /**
     * Keeps only messageId and answer; roomId, both question-right flags, balance and
     * freeQuestionCount stay on the response, so callers must read them from this object, not from
     * the item.
     */
    fun toChatMessageItem() = ChatMessageItem(
        type = ChatMessageContentType.TEXT,
        featureType = FeatureType.SUMMARIZE_WEB_PAGE,
        messageId = messageId,
        content = answer.toMessageContent(),
        role = ChatRole.ROLE_ASSISTANT,
    )
}
