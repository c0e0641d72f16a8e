/*
 * Holds one paywall description text paired with its language.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName as JsonName

data class Paywall3ConfigDescriptionResponse(
    @field:JsonName("description")
    val description: String,
    @field:JsonName("language")
    val language: String
)
