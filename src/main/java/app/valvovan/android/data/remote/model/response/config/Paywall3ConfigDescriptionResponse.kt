/*
 * Holds one paywall description text paired with its language.
 */
package app.valvovan.android.data.remote.model.response.config

import json.JsonName

data class Paywall3ConfigDescriptionResponse(
    @field:JsonName("description")
    val description: String,
    @field:JsonName("language")
    val language: String
)
