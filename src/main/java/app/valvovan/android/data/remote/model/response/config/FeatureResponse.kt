/*
 * Maps a JSON object that carries only a feature name.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName

data class FeatureResponse(
    @SerializedName("name")
    val name: String
)
