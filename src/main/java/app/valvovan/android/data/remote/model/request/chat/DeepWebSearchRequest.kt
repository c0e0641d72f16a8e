/*
 * Holds a search query, a model ID and a nullable room ID for serialization.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName

data class DeepWebSearchRequest(
    @SerializedName("query") val query: String,
    @SerializedName("modelId") val modelId: Int,
    @SerializedName("roomId") val roomId: Int?,
)
