/*
 * Pairs a feedback string with the ID of the chat message it concerns.
 */
package app.valvovan.android.data.remote.model.request.chat

data class ChatMessageFeedbackRequest(
    val chatMessageId: Int,
    val feedback: String,
)
