/*
 * Carries a decoded prompt recommendation: an isOk flag, the prompt text and its language.
 */
package app.valvovan.android.data.remote.model.response.imageGeneration

import com.google.gson.annotations.SerializedName as JsonName

data class PromptRecommendationResponse(
    @JsonName("isOk") val isOk: Boolean,
    @JsonName("prompt") val prompt: String,
    @JsonName("language") val language: String,
)
