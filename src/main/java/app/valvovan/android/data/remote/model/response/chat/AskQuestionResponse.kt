/*
 * Carries an assistant reply that may hold text, a generated image or code, plus room,
 * question-right flags, balance and free question count; toChatMessageItem turns it into the chat
 * message shown for it.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import com.google.gson.annotations.SerializedName
import m4.toProgrammingLanguage
import m4.to_html
import oc.ChatRole
import qc.ChatMessageItem
import syntax.ProgrammingLanguage

data class AskQuestionResponse(
    @SerializedName("messageId") val messageId: Int?,
    @SerializedName("roomId") val roomId: Int,
    @SerializedName("answer") val answer: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("ratio") val ratio: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("programmingLanguage") val programmingLanguage: String?,
    @SerializedName("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @SerializedName("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @SerializedName("balance") val balance: Float,
    @SerializedName("freeQuestionCount") val freeQuestionCount: Int
) {
    fun toChatMessageItem(): ChatMessageItem {
        // Unknown or missing languages fall back to Python
        val programmingLanguageValue = programmingLanguage?.toProgrammingLanguage() ?: ProgrammingLanguage.Python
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
            text = answer?.replace("\n", "  \n"),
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
