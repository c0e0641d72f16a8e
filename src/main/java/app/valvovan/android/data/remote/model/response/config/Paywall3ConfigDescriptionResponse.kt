/*
 * Holds one paywall description text paired with its language.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName

data class Paywall3ConfigDescriptionResponse(
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("language")
    val language: String
)
