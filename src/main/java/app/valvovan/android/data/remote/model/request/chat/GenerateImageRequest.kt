/*
 * Holds an image prompt, an image model option ID and a nullable room ID.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName

data class GenerateImageRequest(
    @SerializedName("prompt") val prompt: String,
    @SerializedName("imageModelOptionId") val imageModelOptionId: Int,
    @SerializedName("roomId") val roomId: Int?,
)
