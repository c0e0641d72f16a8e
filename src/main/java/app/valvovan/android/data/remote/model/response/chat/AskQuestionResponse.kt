/*
 * Carries an assistant reply that may hold text, a generated image or code, plus room,
 * question-right flags, balance and free question count; toChatMessageItem turns it into the chat
 * message shown for it.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import m4.toProgrammingLanguage
import m4.to_html
import oc.ChatRole
import oq.a_2
import qc.ChatMessageItem
import vn.b_2

data class AskQuestionResponse(
    @b_2("messageId") val messageId: Int?,
    @b_2("roomId") val roomId: Int,
    @b_2("answer") val answer: String?,
    @b_2("imageUrl") val imageUrl: String?,
    @b_2("ratio") val ratio: String?,
    @b_2("code") val code: String?,
    @b_2("programmingLanguage") val programmingLanguage: String?,
    @b_2("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @b_2("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @b_2("balance") val balance: Float,
    @b_2("freeQuestionCount") val freeQuestionCount: Int
) {
    fun toChatMessageItem(): ChatMessageItem {
        // Unknown or missing languages fall back to Python
        val programmingLanguageValue = programmingLanguage?.toProgrammingLanguage() ?: a_2.Python
        // Code goes through to_html with the resolved language; a null code stays null.
        val highlightedCode = code?.let {
            it.to_html(programmingLanguageValue)
        }
        // Any non-null imageUrl, even an empty one, makes the message an image; otherwise it is
        // text.
        val contentType = imageUrl?.let { ChatMessageContentType.IMAGE } ?: ChatMessageContentType.TEXT
        // Only image messages get a feature type; text messages carry null.
        val featureType =
            if (contentType.isImage()) FeatureType.AI_IMAGE_GENERATION else null

        // Text messages are marked streaming and images are not; each newline in the answer gets
        // two spaces before it, so "a\nb" becomes "a  \nb", and programmingLanguage keeps the raw
        // string rather than the resolved value.
        return ChatMessageItem(
            id = messageId,
            text = this@AskQuestionResponse.answer?.replace("\n", "  \n"),
            binaryUrl = imageUrl,
            ratio = ratio,
            code = highlightedCode,
            programmingLanguage = programmingLanguage,
            chatRole = ChatRole.ROLE_ASSISTANT,
            isStreaming = contentType == ChatMessageContentType.TEXT,
            contentType = contentType,
            featureType = featureType,
        )
    }
}
