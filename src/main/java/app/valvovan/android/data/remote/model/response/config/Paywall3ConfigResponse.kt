/*
 * Gathers the paywall configuration read from JSON: product identifiers, a close duration, a
 * switch flag, and lists of titles, descriptions, benefits, models and button texts.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName

/**
 * Each annotation binds a property to the JSON key of the same name; nothing here checks list
 * sizes against each other.
 */
data class Paywall3ConfigResponse(
    @field:SerializedName("products") val products: List<String>,
    @field:SerializedName("closeDuration") val closeDuration: Int,
    @field:SerializedName("titles") val titles: List<Paywall3ConfigTitleResponse>,
    @field:SerializedName("descriptions") val descriptions: List<Paywall3ConfigDescriptionResponse>,
    @field:SerializedName("benefits") val benefits: List<Paywall3ConfigBenefitResponse>,
    @field:SerializedName("models") val models: List<Paywall3ConfigModelResponse>,
    @field:SerializedName("buttonTexts") val buttonTexts: List<Paywall3ConfigButtonTextResponse>,
    @field:SerializedName("isSwitchEnable") val isSwitchEnable: Boolean
)
