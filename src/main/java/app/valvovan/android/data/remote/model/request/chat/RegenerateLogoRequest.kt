/*
 * Wraps one Int message id, serialized under the key chatMessageId.
 */
package app.valvovan.android.data.remote.model.request.chat

import json.JsonName

data class RegenerateLogoRequest(
    @field:JsonName("chatMessageId") val chatMessageId: Int
)
