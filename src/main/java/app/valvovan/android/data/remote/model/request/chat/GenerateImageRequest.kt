/*
 * Holds an image prompt, an image model option ID and a nullable room ID.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName as JsonName

data class GenerateImageRequest(
    @JsonName("prompt") val prompt: String,
    @JsonName("imageModelOptionId") val imageModelOptionId: Int,
    @JsonName("roomId") val roomId: Int?,
)
