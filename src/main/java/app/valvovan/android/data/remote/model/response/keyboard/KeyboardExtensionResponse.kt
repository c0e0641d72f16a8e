/*
 * Wraps a decoded keyboard extension reply whose message may be null.
 */
package app.valvovan.android.data.remote.model.response.keyboard

import com.google.gson.annotations.SerializedName

internal data class KeyboardExtensionResponse(
    @SerializedName("message") val message: String?
)
