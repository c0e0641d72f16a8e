/*
 * Holds only the ID of the chat message whose image is to be regenerated.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName

data class RegenerateEditImageRequest(
    @SerializedName("chatMessageId") val chatMessageId: Int,
)
