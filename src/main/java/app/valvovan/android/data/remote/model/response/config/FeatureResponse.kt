/*
 * Maps a JSON object that carries only a feature name.
 */
package app.valvovan.android.data.remote.model.response.config

import vn.JsonName

data class FeatureResponse(
    @JsonName("name")
    val name: String
)
