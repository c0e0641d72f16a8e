/*
 * Groups the still-unmapped highlight and feature lists of one main-components payload.
 */
package app.valvovan.android.data.remote.model.response.home

import json.JsonName

data class MainComponentsResponse(
    @JsonName("highlights") val highlights: List<HighlightResponse>,
    @JsonName("features") val features: List<FeatureResponse>,
)
