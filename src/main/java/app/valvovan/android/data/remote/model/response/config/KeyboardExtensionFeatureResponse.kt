/*
 * Holds one keyboard extension feature parsed from remote config JSON and maps it to the
 * KeyboardExtensionFeature model.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName as JsonName

data class KeyboardExtensionFeatureResponse(
    @field:JsonName("id")
    val id: Int,
    @field:JsonName("name")
    val name: String,
    @field:JsonName("prompt")
    val prompt: String,
    @field:JsonName("iconUrl")
    val iconUrl: String,
    @field:JsonName("children")
    val children: List<KeyboardExtensionFeatureChildResponse>?
) {
    /**
     * Null children stay null rather than becoming an empty list.
     */
    fun toKeyboardExtensionFeature() = KeyboardExtensionFeature(
        id = id,
        name = name,
        iconUrl = iconUrl,
        children = children?.map { it.toKeyboardExtensionFeatureChild() }
    )
}
