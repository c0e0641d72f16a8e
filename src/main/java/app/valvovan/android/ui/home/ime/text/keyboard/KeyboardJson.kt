/*
 * Serializable layout holding a mode number and rows, each an ordered list of keys.
 */
package app.valvovan.android.ui.home.ime.text.keyboard

import kotlinx.serialization.Serializable

@Serializable
data class KeyboardJson(
    val modeValue: Int,
    val rows: List<List<JsonKey>>,
)
