/*
 * Holds a tattoo subject, a nullable room ID and an image model option ID, each sent under its
 * @JsonName key.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName as JsonName

data class GenerateTattooRequest(
    @JsonName("subject") val subject: String,
    @JsonName("roomId") val roomId: Int?,
    @JsonName("imageModelOptionId") val imageModelOptionId: Int,
)
