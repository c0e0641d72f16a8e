/*
 * Builds the onboarding navigation host, which holds a preview start screen, four paywall screens
 * and a web view. Each destination is reached through a type-safe route class from OnboardScreens,
 * and every screen shares one OnboardViewModel. Each paywall route carries a list of
 * PaywallProduct, so each registers a NavType that stores the list as JSON text in the argument
 * Bundle and as URI-encoded JSON inside the route string. The four transition helpers choose slide
 * directions for each navigation step. They call isSpecialScreen, which uses
 * extractOnboardRouteBase to reduce a destination route to its class name, so the web view can
 * move vertically over the horizontal flow.
 */
package app.valvovan.android.navigation.graphs

import android.net.Uri
import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.valvovan.android.billing.PaywallProduct
import app.valvovan.android.navigation.screens.OnboardScreens
import backpress.BackPressHandler
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf
import onboard.OnboardViewModel
import paywall1.Paywall1Screen
import paywall2.Paywall2Screen
import paywall3.Paywall3Screen
import preview.OnboardPreviewScreen
import propaywall.ProPaywallScreen
import webview.WebViewScreen

/**
 * The caller owns navController and onboardViewModel. The same view model instance goes to every
 * destination, so state one screen writes is visible to the next.
 */
@Composable
fun OnboardNavGraph(
    navController: NavHostController,
    onboardViewModel: OnboardViewModel,
) {
    // For forward steps the lambdas pass the incoming entry (targetState). For pop steps they pass
    // the entry being removed (initialState). This lets each helper ask whether the web view is
    // the screen moving over the others.
    NavHost(
        navController = navController,
        startDestination = OnboardScreens.OnboardPreview,
        enterTransition = {
            defaultEnterTransition(targetState)
        },
        exitTransition = {
            defaultExitTransition(targetState)
        },
        popEnterTransition = {
            defaultPopEnterTransition(initialState)
        },
        popExitTransition = {
            defaultPopExitTransition(initialState)
        },
    ) {
        // The start destination takes no route arguments, so it registers no typeMap.
        composable<OnboardScreens.OnboardPreview> {
            OnboardPreviewScreen(onboardViewModel, null)
        }
        // Navigation cannot derive a NavType for List<PaywallProduct> by itself, so without this
        // map, building the route or calling toRoute fails for that field. The false passed to
        // NavType means the argument may not be null.
        composable<OnboardScreens.ProPaywall>(
            typeMap = mapOf(
                typeOf<List<PaywallProduct>>() to object : NavType<List<PaywallProduct>>(false) {
                    // Reads the argument back from a saved Bundle. A missing key or an empty
                    // string yields an empty list rather than a decode error.
                    override fun get(bundle: Bundle, key: String): List<PaywallProduct> {
                        val string = bundle.getString(key)
                        if (!string.isNullOrEmpty()) {
                            return Json.decodeFromString(ListSerializer(PaywallProduct.serializer()), string)
                        }
                        return emptyList()
                    }

                    // Receives the text taken from the route string and must undo
                    // serializeAsValue, so it URI-decodes first and then parses the JSON array.
                    // Malformed JSON throws here.
                    override fun parseValue(value: String): List<PaywallProduct> =
                        Json.decodeFromString(ListSerializer(PaywallProduct.serializer()), Uri.decode(value))

                    override fun put(bundle: Bundle, key: String, value: List<PaywallProduct>) {
                        // The Bundle copy is plain JSON with no URI encoding, which matches get
                        // decoding it directly.
                        bundle.putString(key, Json.encodeToString(ListSerializer(PaywallProduct.serializer()), value))
                    }

                    // URI encoding keeps JSON characters such as braces, quotes and commas from
                    // breaking the route's path or query syntax. An empty list becomes the JSON
                    // text "[]" and is then encoded the same way.
                    override fun serializeAsValue(value: List<PaywallProduct>): String =
                        Uri.encode(Json.encodeToString(ListSerializer(PaywallProduct.serializer()), value))
                },
            ),
        ) { backStackEntry ->
            val args = backStackEntry.toRoute<OnboardScreens.ProPaywall>()
            // toRoute rebuilds the ProPaywall object through the typeMap above, so the product
            // list arrives already decoded.
            ProPaywallScreen(onboardViewModel, args, null)
            BackPressHandler(false) {}
        }
        // This uses the same list codec as ProPaywall. The codec is declared separately in each of
        // the four paywall destinations, so any change to the format must be repeated in every
        // copy.
        composable<OnboardScreens.Paywall1>(
            typeMap = mapOf(
                typeOf<List<PaywallProduct>>() to object : NavType<List<PaywallProduct>>(false) {
                    override fun get(bundle: Bundle, key: String): List<PaywallProduct> {
                        val string = bundle.getString(key)
                        if (!string.isNullOrEmpty()) {
                            return Json.decodeFromString(ListSerializer(PaywallProduct.serializer()), string)
                        }
                        return emptyList()
                    }

                    override fun parseValue(value: String): List<PaywallProduct> =
                        Json.decodeFromString(ListSerializer(PaywallProduct.serializer()), Uri.decode(value))

                    override fun put(bundle: Bundle, key: String, value: List<PaywallProduct>) {
                        bundle.putString(key, Json.encodeToString(ListSerializer(PaywallProduct.serializer()), value))
                    }

                    override fun serializeAsValue(value: List<PaywallProduct>): String =
                        Uri.encode(Json.encodeToString(ListSerializer(PaywallProduct.serializer()), value))
                },
            ),
        ) { backStackEntry ->
            val args = backStackEntry.toRoute<OnboardScreens.Paywall1>()
            Paywall1Screen(onboardViewModel, args, null)
            BackPressHandler(false) {}
        }
        // This is an identical list codec, and it must stay in step with the others, because each
        // route type is decoded only through its own map.
        composable<OnboardScreens.Paywall2>(
            typeMap = mapOf(
                typeOf<List<PaywallProduct>>() to object : NavType<List<PaywallProduct>>(false) {
                    override fun get(bundle: Bundle, key: String): List<PaywallProduct> {
                        val string = bundle.getString(key)
                        if (!string.isNullOrEmpty()) {
                            return Json.decodeFromString(ListSerializer(PaywallProduct.serializer()), string)
                        }
                        return emptyList()
                    }

                    override fun parseValue(value: String): List<PaywallProduct> =
                        Json.decodeFromString(ListSerializer(PaywallProduct.serializer()), Uri.decode(value))

                    override fun put(bundle: Bundle, key: String, value: List<PaywallProduct>) {
                        bundle.putString(key, Json.encodeToString(ListSerializer(PaywallProduct.serializer()), value))
                    }

                    override fun serializeAsValue(value: List<PaywallProduct>): String =
                        Uri.encode(Json.encodeToString(ListSerializer(PaywallProduct.serializer()), value))
                },
            ),
        ) { backStackEntry ->
            val args = backStackEntry.toRoute<OnboardScreens.Paywall2>()
            Paywall2Screen(onboardViewModel, args, null)
            BackPressHandler(false) {}
        }
        composable<OnboardScreens.Paywall3>(
            typeMap = mapOf(
                typeOf<List<PaywallProduct>>() to object : NavType<List<PaywallProduct>>(false) {
                    override fun get(bundle: Bundle, key: String): List<PaywallProduct> {
                        val string = bundle.getString(key)
                        if (!string.isNullOrEmpty()) {
                            return Json.decodeFromString(ListSerializer(PaywallProduct.serializer()), string)
                        }
                        return emptyList()
                    }

                    override fun parseValue(value: String): List<PaywallProduct> =
                        Json.decodeFromString(ListSerializer(PaywallProduct.serializer()), Uri.decode(value))

                    override fun put(bundle: Bundle, key: String, value: List<PaywallProduct>) {
                        bundle.putString(key, Json.encodeToString(ListSerializer(PaywallProduct.serializer()), value))
                    }

                    override fun serializeAsValue(value: List<PaywallProduct>): String =
                        Uri.encode(Json.encodeToString(ListSerializer(PaywallProduct.serializer()), value))
                },
            ),
        ) { backStackEntry ->
            val args = backStackEntry.toRoute<OnboardScreens.Paywall3>()
            Paywall3Screen(onboardViewModel, null, args)
            BackPressHandler(false) {}
        }
        // WebView registers no typeMap, so every field of its route must be a type that navigation
        // handles by default.
        composable<OnboardScreens.WebView> { backStackEntry ->
            val args = backStackEntry.toRoute<OnboardScreens.WebView>()
            WebViewScreen(onboardViewModel, args, null)
        }
    }
}

/**
 * Default enter transition for onboard screens.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.defaultEnterTransition(
    targetState: NavBackStackEntry
): EnterTransition {
    // On forward entry, the web view slides up from the bottom and every other screen slides in
    // from the start edge. All animations in these helpers last 400 ms.
    return when {
        // An entry whose destination route is null is never treated as special, because the list
        // holds only the WebView class name.
        targetState.isSpecialScreen() ->
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Up,
                tween(400)
            )

        else -> slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Start,
            tween(400)
        )
    }
}

/**
 * Default exit transition for onboard screens.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.defaultExitTransition(
    targetState: NavBackStackEntry
): ExitTransition {
    return when {
        // When moving to the web view, the outgoing screen stays still with no exit animation, so
        // the web view appears to rise over it.
        targetState.isSpecialScreen() ->
            ExitTransition.None

        else -> slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Start,
            tween(400)
        )
    }
}

/**
 * Default pop enter transition for onboard screens.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.defaultPopEnterTransition(
    initialState: NavBackStackEntry
): EnterTransition {
    return when {
        // When the web view is popped, the screen beneath it is already in place, so it reappears
        // with no animation.
        initialState.isSpecialScreen() ->
            EnterTransition.None

        else -> slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            tween(400)
        )
    }
}

/**
 * Default pop exit transition for onboard screens.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.defaultPopExitTransition(
    targetState: NavBackStackEntry
): ExitTransition {
    // This parameter receives the popped entry (initialState from popExitTransition), not the
    // screen being returned to.
    return when {
        // A popped web view slides down, reversing its upward entry. Other pops slide out toward
        // the end edge, mirroring the forward direction.
        targetState.isSpecialScreen() ->
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Down,
                tween(400)
            )

        else -> slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            tween(400)
        )
    }
}

// True when the entry's destination is the web view screen.
private fun NavBackStackEntry.isSpecialScreen(): Boolean =
    listOf(OnboardScreens.WebView::class.simpleName).contains(destination.route?.extractOnboardRouteBase())

/**
 * Returns the run of letters and digits right after "OnboardScreens.", stopping at the first other
 * character, such as a slash or question mark. For example, "pkg.OnboardScreens.WebView/{x}" gives
 * "WebView". A string without that marker comes back unchanged, so it normally matches no class
 * simple name.
 */
fun String.extractOnboardRouteBase(): String =
    Regex("OnboardScreens\\.([a-zA-Z0-9]+)").find(this)?.groupValues?.get(1) ?: this
