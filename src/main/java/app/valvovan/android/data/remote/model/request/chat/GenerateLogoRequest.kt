/*
 * Holds a logo subject, a nullable room ID and an image model option ID, each sent under its
 * @JsonName key.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName as JsonName

data class GenerateLogoRequest(
    @JsonName("subject") val subject: String,
    @JsonName("roomId") val roomId: Int?,
    @JsonName("imageModelOptionId") val imageModelOptionId: Int,
)
