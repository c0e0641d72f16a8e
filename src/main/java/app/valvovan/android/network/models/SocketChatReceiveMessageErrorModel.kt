/*
 * Error payload from the chat socket: thread and message ids as strings, the error text, and
 * whether the conversation ended, all nullable.
 */
package app.valvovan.android.network.models

import com.google.gson.annotations.SerializedName

class SocketChatReceiveMessageErrorModel(
    @SerializedName("thread_id_str") var threadIdStr: String?,
    @SerializedName("message_id_str") var messageIdStr: String?,
    @SerializedName("error_message") var errorMessage: String?,
    @SerializedName("conversation_ended") var conversationEnded: Boolean?
)
