/*
 * Maps one JSON option of an image model: its id, HD flag, resolution text, ratio text and ratio
 * icon URL.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName as JsonName

data class ImageModelOptionResponse(
    @JsonName("id")
    val id: Int,
    @JsonName("isHdQuality")
    val isHdQuality: Boolean,
    @JsonName("resolution")
    val resolution: String,
    @JsonName("ratio")
    val ratio: String,
    @JsonName("ratioIconUrl")
    val ratioIconUrl: String
)
