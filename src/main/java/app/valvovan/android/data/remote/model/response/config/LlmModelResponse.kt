/*
 * Holds one language model option from remote config with its premium flag and its reasoning,
 * speed and conciseness scores.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName as JsonName

/**
 * isSelected carries no JSON name and defaults to false.
 */
data class LlmModelResponse(
    @field:JsonName("id")
    val id: Int,
    @field:JsonName("name")
    val name: String,
    @field:JsonName("description")
    val description: String?,
    @field:JsonName("isPremium")
    val isPremium: Boolean,
    @field:JsonName("iconUrl")
    val iconUrl: String?,
    @field:JsonName("reasoning")
    val reasoning: Float,
    @field:JsonName("speed")
    val speed: Float,
    @field:JsonName("conciseness")
    val conciseness: Float,
    val isSelected: Boolean = false
)
