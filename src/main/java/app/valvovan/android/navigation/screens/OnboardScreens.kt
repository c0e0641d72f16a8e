/*
 * Defines the closed set of serializable onboarding destinations, and each one carries the
 * arguments its screen needs.
 */
package app.valvovan.android.navigation.screens

import app.valvovan.android.billing.PaywallProduct
import kotlinx.serialization.Serializable

sealed class OnboardScreens {
    @Serializable
    data object OnboardPreview : OnboardScreens()

    /**
     * All paywall variants take a list of products, so PaywallProduct must itself be serializable
     * for these classes to compile.
     */
    @Serializable
    data class Paywall1(
        val paywallProducts: List<PaywallProduct>
    ) : OnboardScreens()


    @Serializable
    data class Paywall2(
        val paywallProducts: List<PaywallProduct>
    ) : OnboardScreens()

    @Serializable
    data class Paywall3(
        val paywallProducts: List<PaywallProduct>
    ) : OnboardScreens()

    @Serializable
    data class ProPaywall(
        val paywallProducts: List<PaywallProduct>
    ) : OnboardScreens()


    /**
     * Carries only the address string to open.
     */
    @Serializable
    data class WebView(
        val url: String
    ) : OnboardScreens()
}
