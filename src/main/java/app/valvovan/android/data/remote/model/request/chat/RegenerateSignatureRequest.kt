/*
 * Carries only a chatMessageId integer, named for JSON through its backing-field annotation.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName as JsonName

data class RegenerateSignatureRequest(
    @field:JsonName("chatMessageId") val chatMessageId: Int
)
