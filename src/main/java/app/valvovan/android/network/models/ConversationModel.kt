/*
 * Holds the conversations list, where each entry pairs a thread with a message.
 */
package app.valvovan.android.network.models

data class ConversationModel(
    val conversations: List<Conversation>
)
