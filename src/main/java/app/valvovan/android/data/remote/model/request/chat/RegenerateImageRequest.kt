/*
 * Holds one Int id, written under the JSON key chatMessageId.
 */
package app.valvovan.android.data.remote.model.request.chat

import json.JsonName

data class RegenerateImageRequest(
    @field:JsonName("chatMessageId") val chatMessageId: Int
)
