/*
 * Chat socket payload with thread and message ids and the api_answer text, every field nullable.
 */
package app.valvovan.android.network.models

import com.google.gson.annotations.SerializedName

class SocketChatReceiveMessageModel(
    @SerializedName("thread_id_str") var threadIdStr: String?,
    @SerializedName("message_id_str") var messageIdStr: String?,
    @SerializedName("api_answer") var apiAnswer: String?
)
