/*
 * Holds one paywall title for a given language, with a coloredTitle string kept beside the plain
 * title.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName

data class Paywall3ConfigTitleResponse(
    @field:SerializedName("title") val title: String,
    @field:SerializedName("coloredTitle") val coloredTitle: String,
    @field:SerializedName("language") val language: String
)
