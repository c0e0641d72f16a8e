/*
 * Bundles a full name, a model id and a room id that may be null.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName

data class SummarizeProfileRequest(
    @field:SerializedName("fullName") val fullName: String,
    @field:SerializedName("modelId") val modelId: Int,
    @field:SerializedName("roomId") val roomId: Int?
)
