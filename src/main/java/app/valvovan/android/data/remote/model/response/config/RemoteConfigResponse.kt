/*
 * Holds the remote configuration payload as one immutable data class, whose constructor properties
 * are filled from the JSON keys named in the @field:SerializedName annotations. The nested lists and the
 * paywall3Configs object are read into their own response types, so parsing this payload also
 * walks those types. Nothing here converts or checks a value: strings, counts and durations are
 * kept exactly as received.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName

/**
 * The annotation, not the property name, sets the JSON key. For example, settingPaywallType reads
 * the key settingsPaywallType, so renaming a property leaves parsing unchanged as long as its
 * annotation stays. Only keyboardExtensionFeatures has a nullable type. Every other property is
 * non-null and has no default, so every one of them must be supplied when the class is
 * constructed. Paywall types stay raw strings, and sizes, durations and counts stay plain Int
 * values, so any meaning or range check on them happens outside this class.
 */
data class RemoteConfigResponse(
    @field:SerializedName("iapProducts")
    val iapProducts: List<String>,

    @field:SerializedName("isOnboardingStepsEnabled")
    val isOnboardingStepsEnabled: Boolean,

    @field:SerializedName("isAppStartFromPaywall")
    val isAppStartFromPaywall: Boolean,

    @field:SerializedName("isStartPurchaseWhenProductSelected")
    val isStartPurchaseWhenProductSelected: Boolean,

    @field:SerializedName("llmModels")
    val llmModels: List<LlmModelResponse>,

    @field:SerializedName("imageModels")
    val imageModels: List<ImageModelResponse>,

    @field:SerializedName("predefinedQuestions")
    val predefinedQuestions: List<PredefinedQuestionResponse>,

    @field:SerializedName("maxPdfUploadSizeMB")
    val maxPdfUploadSizeMB: Int,

    @field:SerializedName("maxImageUploadSizeMB")
    val maxImageUploadSizeMB: Int,

    @field:SerializedName("emailResendTime")
    val emailResendTime: Int,

    @field:SerializedName("isGooglePlayReviewerModeEnabled")
    val isGooglePlayReviewerModeEnabled: Boolean,

    @field:SerializedName("experimentFlags")
    val experimentFlags: List<String>,

    @field:SerializedName("keyboardExtensionFeatures")
    val keyboardExtensionFeatures: List<KeyboardExtensionFeatureResponse>?,

    @field:SerializedName("isRewardedAdEnabled")
    val isRewardedAdEnabled: Boolean,

    @field:SerializedName("isInterstitialAdEnabled")
    val isInterstitialAdEnabled: Boolean,

    @field:SerializedName("isAppOpenAdEnabled")
    val isAppOpenAdEnabled: Boolean,

    @field:SerializedName("appOpenAdStartCount")
    val appOpenAdStartCount: Int,

    @field:SerializedName("inAppActionInterstitialDelayInSeconds")
    val inAppActionInterstitialDelayInSeconds: Int,

    @field:SerializedName("onboardingPaywallType")
    val onboardingPaywallType: String,

    @field:SerializedName("openingPaywallType")
    val openingPaywallType: String,

    @field:SerializedName("nextOpeningPaywallType")
    val nextOpeningPaywallType: String,

    @field:SerializedName("bannerPaywallType")
    val bannerPaywallType: String,

    @field:SerializedName("premiumFeaturePaywallType")
    val premiumFeaturePaywallType: String,

    @field:SerializedName("chatPaywallType")
    val chatPaywallType: String,

    @field:SerializedName("chatDailyLimitPaywallType")
    val chatDailyLimitPaywallType: String,

    @field:SerializedName("settingsPaywallType")
    val settingPaywallType: String,

    @field:SerializedName("paywall1Products")
    val paywall1Products: List<String>,

    @field:SerializedName("paywall1CloseDuration")
    val paywall1CloseDuration: Int,

    @field:SerializedName("isPaywall1SwitchEnable")
    val isPaywall1SwitchEnable: Boolean,

    @field:SerializedName("paywall2Products")
    val paywall2Products: List<String>,

    @field:SerializedName("paywall2CloseDuration")
    val paywall2CloseDuration: Int,

    @field:SerializedName("isPaywall2SwitchEnable")
    val isPaywall2SwitchEnable: Boolean,

    @field:SerializedName("paywall3Configs")
    val paywall3Configs: Paywall3ConfigResponse,

    @field:SerializedName("proPaywallProducts")
    val proPaywallProducts: List<String>,

    @field:SerializedName("proPaywallCloseDuration")
    val proPaywallCloseDuration: Int,
)
