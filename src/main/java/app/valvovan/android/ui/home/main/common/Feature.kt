/*
 * Serializable value pairing a title and icon URL with an optional, nullable feature type.
 */
package app.valvovan.android.ui.home.main.common

import app.valvovan.android.ui.common.FeatureType
import kotlinx.serialization.Serializable

@Serializable
data class Feature(
    val title: String,
    val iconUrl: String,
    val featureType: FeatureType?
)
