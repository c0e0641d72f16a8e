/*
 * One page of chat history plus the next page's number, which may be null.
 */
package app.valvovan.android.data.remote.model.response.chat

import com.google.gson.annotations.SerializedName

data class ChatMessagesResponse(
    @SerializedName("nextPage") val nextPage: Int?,
    @SerializedName("messages") val messages: List<ChatMessageResponse>
)
