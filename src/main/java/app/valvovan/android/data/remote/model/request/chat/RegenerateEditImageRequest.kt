/*
 * Holds only the ID of the chat message whose image is to be regenerated.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName as JsonName

data class RegenerateEditImageRequest(
    @JsonName("chatMessageId") val chatMessageId: Int,
)
