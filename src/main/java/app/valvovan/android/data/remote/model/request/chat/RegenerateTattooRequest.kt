/*
 * Single-field payload; the annotation targets the backing field, naming it chatMessageId.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName

data class RegenerateTattooRequest(
    @field:SerializedName("chatMessageId") val chatMessageId: Int
)
