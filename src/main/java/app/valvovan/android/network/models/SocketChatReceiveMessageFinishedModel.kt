/*
 * Chat socket payload for a finished answer, carrying its thread and message ids and the whole
 * message text.
 */
package app.valvovan.android.network.models

import com.google.gson.annotations.SerializedName

class SocketChatReceiveMessageFinishedModel(
    @SerializedName("thread_id_str") var threadIdStr: String?,
    @SerializedName("message_id_str") var messageIdStr: String?,
    @SerializedName("whole_message") var wholeMessage: String?
)
