/*
 * Defines navigation destinations as kotlinx.serialization classes, so each object or data class
 * can serve as a route whose constructor fields carry that screen's arguments. The four bottom-bar
 * tabs are grouped under BottomBar and extend HomeScreens. The other destinations are only nested
 * in the sealed class and do not extend it.
 */
package app.valvovan.android.navigation.screens

import app.valvovan.android.billing.PaywallProduct
import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMethodType
import app.valvovan.android.ui.home.chat.common.ChatSource
import app.valvovan.android.ui.home.main.common.Feature
import kotlinx.serialization.Serializable

@Serializable
sealed class HomeScreens {
    @Serializable
    object BottomBar {
        @Serializable
        data object Main : HomeScreens() {
            /**
             * This holds the same string as Chat.TAKEN_PHOTO, so either constant names the same
             * key.
             */
            const val TAKEN_PHOTO = "photoTaken"
        }

        @Serializable
        data object Explore : HomeScreens()

        @Serializable
        object History : HomeScreens()

        @Serializable
        object Settings : HomeScreens()
    }

    /**
     * Only roomId, question, featureType and isFromHistory must be given. chatSource defaults to
     * HISTORY even when isFromHistory is false, so callers set it explicitly.
     */
    @Serializable
    data class Chat(
        val roomId: Int?,
        val question: String?,
        val featureType: FeatureType?,
        val filePath: String? = null,
        val isFromHistory: Boolean,
        val isFromVoiceQuestionWidget: Boolean = false,
        val isFromOnboarding: Boolean = false,
        val chatMethodType: ChatMethodType = ChatMethodType.TYPING,
        val chatSource: ChatSource = ChatSource.HISTORY,
        val isFromCameraWidget: Boolean = false,
    ) {
        companion object {
            const val IS_REFRESH_NEEDED = "isRefreshNeeded"
            const val TAKEN_PHOTO = "photoTaken"
        }
    }

    @Serializable
    data class WebView(val url: String)

    @Serializable
    data object KeyboardInstruction

    @Serializable
    data object WidgetScreen

    @Serializable
    data class TattooSimulatorScreen(val imageUrl: String)

    /**
     * Feature must itself be serializable, or this class cannot be serialized.
     */
    @Serializable
    data class MostPopularScreen(val features: List<Feature>)

    @Serializable
    data class CameraScreen(val featureType: FeatureType?)

    @Serializable
    data class PdfViewer(val filePath: String)

    @Serializable
    data class ProPaywall(val products: List<PaywallProduct>)

    @Serializable
    data class ImagePreview(
        val ratio: String,
        val imageUrl: String,
        val chatMessageId: Int,
        val featureType: FeatureType?,
    )

    /**
     * Paywall1, Paywall2 and Paywall3 carry the same single product-list field and differ only in
     * type.
     */
    @Serializable
    data class Paywall3(
        val paywallProducts: List<PaywallProduct>,
    )

    @Serializable
    data class Paywall2(
        val paywallProducts: List<PaywallProduct>,
    )

    @Serializable
    data class Paywall1(
        val paywallProducts: List<PaywallProduct>,
    )
}
