/*
 * Holds a tattoo subject, a nullable room ID and an image model option ID, each sent under its
 * @SerializedName key.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName

data class GenerateTattooRequest(
    @SerializedName("subject") val subject: String,
    @SerializedName("roomId") val roomId: Int?,
    @SerializedName("imageModelOptionId") val imageModelOptionId: Int,
)
