/*
 * Holds the remote configuration payload as one immutable data class, whose constructor properties
 * are filled from the JSON keys named in the @field:JsonName annotations. The nested lists and the
 * paywall3Configs object are read into their own response types, so parsing this payload also
 * walks those types. Nothing here converts or checks a value: strings, counts and durations are
 * kept exactly as received.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The annotation, not the property name, sets the JSON key. For example, settingPaywallType reads
 * the key settingsPaywallType, so renaming a property leaves parsing unchanged as long as its
 * annotation stays. Only keyboardExtensionFeatures has a nullable type. Every other property is
 * non-null and has no default, so every one of them must be supplied when the class is
 * constructed. Paywall types stay raw strings, and sizes, durations and counts stay plain Int
 * values, so any meaning or range check on them happens outside this class.
 */
data class RemoteConfigResponse(
    @field:JsonName("iapProducts")
    val iapProducts: List<String>,

    @field:JsonName("isOnboardingStepsEnabled")
    val isOnboardingStepsEnabled: Boolean,

    @field:JsonName("isAppStartFromPaywall")
    val isAppStartFromPaywall: Boolean,

    @field:JsonName("isStartPurchaseWhenProductSelected")
    val isStartPurchaseWhenProductSelected: Boolean,

    @field:JsonName("llmModels")
    val llmModels: List<LlmModelResponse>,

    @field:JsonName("imageModels")
    val imageModels: List<ImageModelResponse>,

    @field:JsonName("predefinedQuestions")
    val predefinedQuestions: List<PredefinedQuestionResponse>,

    @field:JsonName("maxPdfUploadSizeMB")
    val maxPdfUploadSizeMB: Int,

    @field:JsonName("maxImageUploadSizeMB")
    val maxImageUploadSizeMB: Int,

    @field:JsonName("emailResendTime")
    val emailResendTime: Int,

    @field:JsonName("isGooglePlayReviewerModeEnabled")
    val isGooglePlayReviewerModeEnabled: Boolean,

    @field:JsonName("experimentFlags")
    val experimentFlags: List<String>,

    @field:JsonName("keyboardExtensionFeatures")
    val keyboardExtensionFeatures: List<KeyboardExtensionFeatureResponse>?,

    @field:JsonName("isRewardedAdEnabled")
    val isRewardedAdEnabled: Boolean,

    @field:JsonName("isInterstitialAdEnabled")
    val isInterstitialAdEnabled: Boolean,

    @field:JsonName("isAppOpenAdEnabled")
    val isAppOpenAdEnabled: Boolean,

    @field:JsonName("appOpenAdStartCount")
    val appOpenAdStartCount: Int,

    @field:JsonName("inAppActionInterstitialDelayInSeconds")
    val inAppActionInterstitialDelayInSeconds: Int,

    @field:JsonName("onboardingPaywallType")
    val onboardingPaywallType: String,

    @field:JsonName("openingPaywallType")
    val openingPaywallType: String,

    @field:JsonName("nextOpeningPaywallType")
    val nextOpeningPaywallType: String,

    @field:JsonName("bannerPaywallType")
    val bannerPaywallType: String,

    @field:JsonName("premiumFeaturePaywallType")
    val premiumFeaturePaywallType: String,

    @field:JsonName("chatPaywallType")
    val chatPaywallType: String,

    @field:JsonName("chatDailyLimitPaywallType")
    val chatDailyLimitPaywallType: String,

    @field:JsonName("settingsPaywallType")
    val settingPaywallType: String,

    @field:JsonName("paywall1Products")
    val paywall1Products: List<String>,

    @field:JsonName("paywall1CloseDuration")
    val paywall1CloseDuration: Int,

    @field:JsonName("isPaywall1SwitchEnable")
    val isPaywall1SwitchEnable: Boolean,

    @field:JsonName("paywall2Products")
    val paywall2Products: List<String>,

    @field:JsonName("paywall2CloseDuration")
    val paywall2CloseDuration: Int,

    @field:JsonName("isPaywall2SwitchEnable")
    val isPaywall2SwitchEnable: Boolean,

    @field:JsonName("paywall3Configs")
    val paywall3Configs: Paywall3ConfigResponse,

    @field:JsonName("proPaywallProducts")
    val proPaywallProducts: List<String>,

    @field:JsonName("proPaywallCloseDuration")
    val proPaywallCloseDuration: Int,
)
