/*
 * Holds one Int id, written under the JSON key chatMessageId.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName

data class RegenerateImageRequest(
    @field:SerializedName("chatMessageId") val chatMessageId: Int
)
