/*
 * Maps a JSON image model with its display and model names, its premium and default flags, and a
 * list of options parsed as ImageModelOptionResponse entries.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName

data class ImageModelResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("modelName")
    val modelName: String,
    @SerializedName("isPremium")
    val isPremium: Boolean,
    @SerializedName("isDefault")
    val isDefault: Boolean,
    @SerializedName("isDefaultForTattoo")
    val isDefaultForTattoo: Boolean,
    @SerializedName("isDefaultForSignature")
    val isDefaultForSignature: Boolean,
    @SerializedName("options")
    val options: List<ImageModelOptionResponse>
)
