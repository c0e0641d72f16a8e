/*
 * Gathers the paywall configuration read from JSON: product identifiers, a close duration, a
 * switch flag, and lists of titles, descriptions, benefits, models and button texts.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each annotation binds a property to the JSON key of the same name; nothing here checks list
 * sizes against each other.
 */
data class Paywall3ConfigResponse(
    @field:JsonName("products") val products: List<String>,
    @field:JsonName("closeDuration") val closeDuration: Int,
    @field:JsonName("titles") val titles: List<Paywall3ConfigTitleResponse>,
    @field:JsonName("descriptions") val descriptions: List<Paywall3ConfigDescriptionResponse>,
    @field:JsonName("benefits") val benefits: List<Paywall3ConfigBenefitResponse>,
    @field:JsonName("models") val models: List<Paywall3ConfigModelResponse>,
    @field:JsonName("buttonTexts") val buttonTexts: List<Paywall3ConfigButtonTextResponse>,
    @field:JsonName("isSwitchEnable") val isSwitchEnable: Boolean
)
