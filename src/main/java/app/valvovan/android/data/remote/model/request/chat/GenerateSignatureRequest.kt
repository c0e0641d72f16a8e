/*
 * Holds a full name, a nullable room ID and an image model option ID, each sent under its
 * @JsonName key.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName as JsonName

data class GenerateSignatureRequest(
    @JsonName("fullName") val fullName: String,
    @JsonName("roomId") val roomId: Int?,
    @JsonName("imageModelOptionId") val imageModelOptionId: Int,
)
