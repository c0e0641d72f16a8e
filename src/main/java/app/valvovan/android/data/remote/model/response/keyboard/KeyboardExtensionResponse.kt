/*
 * Wraps a decoded keyboard extension reply whose message may be null.
 */
package app.valvovan.android.data.remote.model.response.keyboard

import com.google.gson.annotations.SerializedName as JsonName

internal data class KeyboardExtensionResponse(
    @JsonName("message") val message: String?
)
