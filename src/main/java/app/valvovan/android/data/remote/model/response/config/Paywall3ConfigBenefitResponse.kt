/*
 * Holds the paywall benefit lines shown for one language.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName

data class Paywall3ConfigBenefitResponse(
    @field:SerializedName("language")
    val language: String,
    @field:SerializedName("benefits")
    val benefits: List<String>
)
