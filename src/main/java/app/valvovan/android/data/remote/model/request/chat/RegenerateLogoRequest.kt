/*
 * Wraps one Int message id, serialized under the key chatMessageId.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName

data class RegenerateLogoRequest(
    @field:SerializedName("chatMessageId") val chatMessageId: Int
)
