/*
 * Holds one language model option from remote config with its premium flag and its reasoning,
 * speed and conciseness scores.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName

/**
 * isSelected carries no JSON name and defaults to false.
 */
data class LlmModelResponse(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("isPremium")
    val isPremium: Boolean,
    @field:SerializedName("iconUrl")
    val iconUrl: String?,
    @field:SerializedName("reasoning")
    val reasoning: Float,
    @field:SerializedName("speed")
    val speed: Float,
    @field:SerializedName("conciseness")
    val conciseness: Float,
    val isSelected: Boolean = false
)
