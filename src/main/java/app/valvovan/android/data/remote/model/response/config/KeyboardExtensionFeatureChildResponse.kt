/*
 * Maps a JSON child feature and converts it into a KeyboardExtensionFeature node.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName

data class KeyboardExtensionFeatureChildResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("prompt")
    val prompt: String,
    @SerializedName("iconUrl")
    val iconUrl: String
) {
    /**
     * The prompt is not carried over, and children stays null, so isParent is false and type comes
     * from KeyboardExtensionFeatureType.from(id).
     */
    fun toKeyboardExtensionFeatureChild(): KeyboardExtensionFeature {
        return KeyboardExtensionFeature(
            id = id,
            name = name,
            iconUrl = iconUrl
        )
    }
}
