/*
 * Pairs a thread with the message that Gson reads from the last_message key.
 */
package app.valvovan.android.network.models

import com.google.gson.annotations.SerializedName

data class Conversation(
    val thread: ThreadModel,
    @SerializedName("last_message")
    val lastMessage: Message
)
