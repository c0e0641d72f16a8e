/*
 * Wraps a decoded keyboard extension reply whose message may be null.
 */
package app.valvovan.android.data.remote.model.response.keyboard

import json.JsonName

internal data class KeyboardExtensionResponse(
    @JsonName("message") val message: String?
)
