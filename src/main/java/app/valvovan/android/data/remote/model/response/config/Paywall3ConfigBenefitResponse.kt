/*
 * Holds the paywall benefit lines shown for one language.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName as JsonName

data class Paywall3ConfigBenefitResponse(
    @field:JsonName("language")
    val language: String,
    @field:JsonName("benefits")
    val benefits: List<String>
)
