/*
 * Single-field payload; the annotation targets the backing field, naming it chatMessageId.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName as JsonName

data class RegenerateTattooRequest(
    @field:JsonName("chatMessageId") val chatMessageId: Int
)
