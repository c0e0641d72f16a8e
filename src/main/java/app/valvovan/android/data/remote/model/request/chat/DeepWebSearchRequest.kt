/*
 * Holds a search query, a model ID and a nullable room ID for serialization.
 */
package app.valvovan.android.data.remote.model.request.chat

import com.google.gson.annotations.SerializedName as JsonName

data class DeepWebSearchRequest(
    @JsonName("query") val query: String,
    @JsonName("modelId") val modelId: Int,
    @JsonName("roomId") val roomId: Int?,
)
