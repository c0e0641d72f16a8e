/*
 * Serializable record for one key: type, integer code and label, all required when decoded.
 */
package app.valvovan.android.ui.home.ime.text.keyboard

import kotlinx.serialization.Serializable

@Serializable
data class JsonKey(
    val type: String,
    val code: Int,
    val label: String,
)
