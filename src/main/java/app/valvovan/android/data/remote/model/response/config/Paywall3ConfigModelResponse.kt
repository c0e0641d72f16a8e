/*
 * Holds one paywall model entry, its name and icon URL, read from JSON.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName as JsonName

data class Paywall3ConfigModelResponse(
    @field:JsonName("name") val name: String,
    @field:JsonName("iconUrl") val iconUrl: String
)
