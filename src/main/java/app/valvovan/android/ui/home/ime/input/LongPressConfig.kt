/*
 * Holds a serializable map from each key string to its list of long-press strings.
 */
package app.valvovan.android.ui.home.ime.input

import kotlinx.serialization.Serializable

@Serializable
data class LongPressConfig(
    val longPressMap: Map<String, List<String>>,
)
