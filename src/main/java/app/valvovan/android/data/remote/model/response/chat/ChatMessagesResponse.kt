/*
 * One page of chat history plus the next page's number, which may be null.
 */
package app.valvovan.android.data.remote.model.response.chat

import json.JsonName

data class ChatMessagesResponse(
    @JsonName("nextPage") val nextPage: Int?,
    @JsonName("messages") val messages: List<ChatMessageResponse>
)
