/*
 * Models a keyboard extension feature node built in code rather than parsed from JSON, so it has
 * no JSON names.
 */
package app.valvovan.android.data.remote.model.response.config

data class KeyboardExtensionFeature(
    val id: Int,
    val name: String,
    val iconUrl: String,
    val isCloseIconVisible: Boolean = false,
    val children: List<KeyboardExtensionFeature>? = null,
    val isParent: Boolean = children?.isNotEmpty() == true,
    val type: KeyboardExtensionFeatureType? = KeyboardExtensionFeatureType.from(id)
)
