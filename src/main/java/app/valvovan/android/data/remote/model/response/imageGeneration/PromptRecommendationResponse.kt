/*
 * Carries a decoded prompt recommendation: an isOk flag, the prompt text and its language.
 */
package app.valvovan.android.data.remote.model.response.imageGeneration

import com.google.gson.annotations.SerializedName

data class PromptRecommendationResponse(
    @SerializedName("isOk") val isOk: Boolean,
    @SerializedName("prompt") val prompt: String,
    @SerializedName("language") val language: String,
)
