/*
 * Holds one keyboard extension feature parsed from remote config JSON and maps it to the
 * KeyboardExtensionFeature model.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName

data class KeyboardExtensionFeatureResponse(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("prompt")
    val prompt: String,
    @field:SerializedName("iconUrl")
    val iconUrl: String,
    @field:SerializedName("children")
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
