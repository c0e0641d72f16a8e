/*
 * Maps a JSON image model with its display and model names, its premium and default flags, and a
 * list of options parsed as ImageModelOptionResponse entries.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName as JsonName

data class ImageModelResponse(
    @JsonName("id")
    val id: Int,
    @JsonName("name")
    val name: String,
    @JsonName("modelName")
    val modelName: String,
    @JsonName("isPremium")
    val isPremium: Boolean,
    @JsonName("isDefault")
    val isDefault: Boolean,
    @JsonName("isDefaultForTattoo")
    val isDefaultForTattoo: Boolean,
    @JsonName("isDefaultForSignature")
    val isDefaultForSignature: Boolean,
    @JsonName("options")
    val options: List<ImageModelOptionResponse>
)
