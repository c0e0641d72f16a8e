/*
 * Maps a JSON object that carries only a feature name.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName as JsonName

data class FeatureResponse(
    @JsonName("name")
    val name: String
)
