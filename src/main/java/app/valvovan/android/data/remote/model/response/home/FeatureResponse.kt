/*
 * Carries one feature entry parsed from JSON and maps it to the UI-layer Feature model.
 */
package app.valvovan.android.data.remote.model.response.home

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.main.common.Feature
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class FeatureResponse(
    @SerializedName("title") val title: String,
    @SerializedName("iconUrl") val iconUrl: String,
    @SerializedName("type") val type: String,
) {
    /**
     * Only type is transformed, and it is resolved through FeatureType.findByFeatureName on each
     * call.
     */
    fun mapToFeature(): Feature = Feature(
        title = title,
        iconUrl = iconUrl,
        featureType = FeatureType.findByFeatureName(type),
    )
}
