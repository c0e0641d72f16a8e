/*
 * Maps one JSON option of an image model: its id, HD flag, resolution text, ratio text and ratio
 * icon URL.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName

data class ImageModelOptionResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("isHdQuality")
    val isHdQuality: Boolean,
    @SerializedName("resolution")
    val resolution: String,
    @SerializedName("ratio")
    val ratio: String,
    @SerializedName("ratioIconUrl")
    val ratioIconUrl: String
)
