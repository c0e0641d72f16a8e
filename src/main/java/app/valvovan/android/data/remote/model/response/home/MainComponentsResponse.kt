/*
 * Groups the still-unmapped highlight and feature lists of one main-components payload.
 */
package app.valvovan.android.data.remote.model.response.home

import com.google.gson.annotations.SerializedName

data class MainComponentsResponse(
    @SerializedName("highlights") val highlights: List<HighlightResponse>,
    @SerializedName("features") val features: List<FeatureResponse>,
)
