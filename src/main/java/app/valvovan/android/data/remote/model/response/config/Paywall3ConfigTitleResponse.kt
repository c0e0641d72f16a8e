/*
 * Holds one paywall title for a given language, with a coloredTitle string kept beside the plain
 * title.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName as JsonName

data class Paywall3ConfigTitleResponse(
    @field:JsonName("title") val title: String,
    @field:JsonName("coloredTitle") val coloredTitle: String,
    @field:JsonName("language") val language: String
)
