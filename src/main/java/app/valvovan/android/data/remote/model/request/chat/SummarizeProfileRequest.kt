/*
 * Bundles a full name, a model id and a room id that may be null.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName as JsonName

data class SummarizeProfileRequest(
    @field:JsonName("fullName") val fullName: String,
    @field:JsonName("modelId") val modelId: Int,
    @field:JsonName("roomId") val roomId: Int?
)
