/*
 * Holds one paywall model entry, its name and icon URL, read from JSON.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName

data class Paywall3ConfigModelResponse(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("iconUrl") val iconUrl: String
)
