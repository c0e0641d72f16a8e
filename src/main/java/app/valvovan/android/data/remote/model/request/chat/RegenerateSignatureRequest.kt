/*
 * Carries only a chatMessageId integer, named for JSON through its backing-field annotation.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName

data class RegenerateSignatureRequest(
    @field:SerializedName("chatMessageId") val chatMessageId: Int
)
