/*
 * Builds the home navigation host that maps each HomeScreens route class to its screen, passes
 * every screen the shared HomeViewModel, and picks the slide animation for each navigation. Routes
 * that carry lists of PaywallProduct or Feature register their own NavType, which stores the list
 * as one JSON string argument. Chat and MostPopular read one-shot values from their own saved
 * state and then remove the same key from that entry. All four
 * transition lambdas defer to isSpecialScreen, so paywalls and the web view slide vertically over
 * a screen that stays still, while every other screen slides horizontally.
 */
package app.valvovan.android.navigation.graphs

import android.net.Uri
import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.valvovan.android.billing.PaywallProduct
import app.valvovan.android.navigation.screens.HomeScreens
import app.valvovan.android.ui.home.main.common.Feature
import photo.PhotoTaken
import tattoo.TattooSimulatorScreen
import webview.WebViewScreen
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import widget.WidgetScreen
import keyboard.KeyboardInstructionScreen
import bottombar.BottomBarScreen
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import home.HomeViewModel
import camera.CameraScreen
import chat.ChatScreen
import mostpopular.MostPopularScreen
import pdfviewer.PdfViewerScreen
import paywall1.Paywall1Screen
import paywall2.Paywall2Screen
import paywall3.Paywall3Screen
import imagepreview.ImagePreviewScreen
import propaywall.ProPaywallScreen
import routing.routeSimpleName
import kotlin.reflect.typeOf

@Composable
fun HomeNavGraph(
    navController: NavHostController,
    bottomNavController: NavHostController,
    homeViewModel: HomeViewModel,
    hazeState: HazeState
) {
    // The haze effect is applied to the whole host, so every destination renders with the shared
    // HazeState. startDestination is BottomBar, which is always the root entry.
    NavHost(
        navController = navController,
        startDestination = HomeScreens.BottomBar,
        modifier = Modifier.hazeEffect(state = hazeState),
        // ===================================================================
        // ===          АВТОМАТИЧЕСКОЕ ОПРЕДЕЛЕНИЕ АНИМАЦИИ                ===
        // ===================================================================
        enterTransition = {
            defaultEnterTransition(targetState = targetState)
        },
        exitTransition = {
            defaultExitTransition(targetState = targetState)
        },
        popEnterTransition = {
            defaultPopEnterTransition(initialState = initialState)
        },
        popExitTransition = {
            defaultPopExitTransition(targetState = initialState)
        }
    ) {
        composable<HomeScreens.BottomBar> {
            BottomBarScreen(navController = navController, homeViewModel = homeViewModel)
        }
        // toRoute infers HomeScreens.WebView from the webUrl parameter type, so the whole route
        // object is passed, not only a URL string.
        composable<HomeScreens.WebView> {
            WebViewScreen(
                homeViewModel = homeViewModel,
                webUrl = it.toRoute()
            )
        }
        composable<HomeScreens.WidgetScreen> {
            WidgetScreen(
                homeViewModel = homeViewModel
            )
        }
        // A route without custom list arguments needs no typeMap. Its primitive fields use the
        // built-in nav types.
        composable<HomeScreens.Chat> {
            val chatRoute = it.toRoute<HomeScreens.Chat>()
            // get returns null when the key was never set. That null is passed straight to
            // ChatScreen as isRefreshNeeded.
            val refresh = it.savedStateHandle.get<Boolean>("isRefreshNeeded")
            refresh?.let { _ ->
                // The value is removed from the same entry it was read from, so it is handed on
                // only once.
                it.savedStateHandle.remove<Boolean>("isRefreshNeeded")
            }
            // Same read-then-remove sequence as isRefreshNeeded, for a PhotoTaken value stored
            // under "photoTaken".
            val photoTaken = it.savedStateHandle.get<PhotoTaken>("photoTaken")
            photoTaken?.let { _ ->
                it.savedStateHandle.remove<PhotoTaken>("photoTaken")
            }

            ChatScreen(
                homeViewModel = homeViewModel,
                chat = chatRoute,
                isRefreshNeeded = refresh,
                photoTaken = photoTaken
            )
        }
        // The typeOf key must match the exact declared type of the route property, here
        // List<PaywallProduct>. Without this entry, building or reading the route fails because
        // navigation has no built-in type for the list.
        composable<HomeScreens.ProPaywall>(
            typeMap = mapOf(
                typeOf<List<PaywallProduct>>() to object : NavType<List<PaywallProduct>>(isNullableAllowed = false) {
                    // A missing or empty bundle string yields an empty list instead of an
                    // exception. A non-empty string that is not valid JSON still throws from
                    // decodeFromString.
                    override fun get(bundle: Bundle, key: String): List<PaywallProduct> {
                        val string = bundle.getString(key)
                        return if (!string.isNullOrEmpty()) {
                            Json.decodeFromString(ListSerializer(PaywallProduct.serializer()), string)
                        } else {
                            emptyList()
                        }
                    }

                    // parseValue undoes serializeAsValue by first URI-decoding and then
                    // JSON-decoding. Example: [] is encoded as %5B%5D and decodes back to an empty
                    // list.
                    override fun parseValue(value: String): List<PaywallProduct> =
                        Json.decodeFromString(ListSerializer(PaywallProduct.serializer()), Uri.decode(value))

                    override fun put(bundle: Bundle, key: String, value: List<PaywallProduct>) {
                        // The bundle holds plain JSON with no URI encoding, matching what get
                        // reads back.
                        bundle.putString(key, Json.encodeToString(ListSerializer(PaywallProduct.serializer()), value))
                    }

                    // URI-encoding keeps JSON characters such as quotes, slashes and ampersands
                    // from breaking the route string.
                    override fun serializeAsValue(value: List<PaywallProduct>): String =
                        Uri.encode(Json.encodeToString(ListSerializer(PaywallProduct.serializer()), value))
                }
            )
        ) {
            ProPaywallScreen(
                homeViewModel = homeViewModel,
                paywall = it.toRoute()
            )
        }
        // This map is identical to the ProPaywall one. Any change to how PaywallProduct lists are
        // encoded must be repeated in all four paywall maps, or routes built for one paywall will
        // not parse in another.
        composable<HomeScreens.Paywall1> (
            typeMap = mapOf(
                typeOf<List<PaywallProduct>>() to object : NavType<List<PaywallProduct>>(isNullableAllowed = false) {
                    override fun get(bundle: Bundle, key: String): List<PaywallProduct> {
                        val string = bundle.getString(key)
                        return if (!string.isNullOrEmpty()) {
                            Json.decodeFromString(ListSerializer(PaywallProduct.serializer()), string)
                        } else {
                            emptyList()
                        }
                    }

                    override fun parseValue(value: String): List<PaywallProduct> =
                        Json.decodeFromString(ListSerializer(PaywallProduct.serializer()), Uri.decode(value))

                    override fun put(bundle: Bundle, key: String, value: List<PaywallProduct>) {
                        bundle.putString(key, Json.encodeToString(ListSerializer(PaywallProduct.serializer()), value))
                    }

                    override fun serializeAsValue(value: List<PaywallProduct>): String =
                        Uri.encode(Json.encodeToString(ListSerializer(PaywallProduct.serializer()), value))
                }
            )) {
            Paywall1Screen(
                homeViewModel = homeViewModel,
                paywall1 = it.toRoute()
            )
        }
        // Same PaywallProduct list encoding as ProPaywall and Paywall1.
        composable<HomeScreens.Paywall2> (
            typeMap = mapOf(
                typeOf<List<PaywallProduct>>() to object : NavType<List<PaywallProduct>>(isNullableAllowed = false) {
                    override fun get(bundle: Bundle, key: String): List<PaywallProduct> {
                        val string = bundle.getString(key)
                        return if (!string.isNullOrEmpty()) {
                            Json.decodeFromString(ListSerializer(PaywallProduct.serializer()), string)
                        } else {
                            emptyList()
                        }
                    }

                    override fun parseValue(value: String): List<PaywallProduct> =
                        Json.decodeFromString(ListSerializer(PaywallProduct.serializer()), Uri.decode(value))

                    override fun put(bundle: Bundle, key: String, value: List<PaywallProduct>) {
                        bundle.putString(key, Json.encodeToString(ListSerializer(PaywallProduct.serializer()), value))
                    }

                    override fun serializeAsValue(value: List<PaywallProduct>): String =
                        Uri.encode(Json.encodeToString(ListSerializer(PaywallProduct.serializer()), value))
                }
            )) {
            Paywall2Screen(
                homeViewModel = homeViewModel,
                paywall2 = it.toRoute()
            )
        }
        // The route is read from the other controller's current entry at composition time. It is
        // null when that controller has no current entry. It is not observed, so it updates only
        // when this composable recomposes.
        composable<HomeScreens.CameraScreen> {
            val currentRoute = bottomNavController.currentBackStackEntry?.destination?.route
            CameraScreen(
                homeViewModel = homeViewModel,
                cameraScreen = it.toRoute(),
                currentRoute = currentRoute
            )
        }
        composable<HomeScreens.ImagePreview> {
            ImagePreviewScreen(
                homeViewModel = homeViewModel,
                imagePreview = it.toRoute()
            )
        }
        // Same JSON list encoding as the paywall maps, but for List<Feature>. It decodes with
        // Feature.serializer(), so the typeOf key must match the route's Feature list property.
        composable<HomeScreens.MostPopularScreen> (
            typeMap = mapOf(
                typeOf<List<Feature>>() to object : NavType<List<Feature>>(isNullableAllowed = false) {
                    // Empty or absent strings give an empty feature list. Invalid JSON throws.
                    override fun get(bundle: Bundle, key: String): List<Feature> {
                        val string = bundle.getString(key)
                        return if (!string.isNullOrEmpty()) {
                            Json.decodeFromString(ListSerializer(Feature.serializer()), string)
                        } else {
                            emptyList()
                        }
                    }

                    override fun parseValue(value: String): List<Feature> =
                        Json.decodeFromString(ListSerializer(Feature.serializer()), Uri.decode(value))

                    override fun put(bundle: Bundle, key: String, value: List<Feature>) {
                        bundle.putString(key, Json.encodeToString(ListSerializer(Feature.serializer()), value))
                    }

                    override fun serializeAsValue(value: List<Feature>): String =
                        Uri.encode(Json.encodeToString(ListSerializer(Feature.serializer()), value))
                }
            )
        ) {
            // Same read-then-remove sequence as Chat. photoTaken is null unless something stored
            // it in this entry's saved state.
            val photoTaken = it.savedStateHandle.get<PhotoTaken>("photoTaken")
            photoTaken?.let { _ ->
                it.savedStateHandle.remove<PhotoTaken>("photoTaken")
            }
            MostPopularScreen(
                homeViewModel = homeViewModel,
                mostPopularScreen = it.toRoute<HomeScreens.MostPopularScreen>(),
                photoTaken = photoTaken
            )
        }
        // Fourth copy of the PaywallProduct list NavType. It must stay in step with the other
        // three.
        composable<HomeScreens.Paywall3> (
            typeMap = mapOf(
                typeOf<List<PaywallProduct>>() to object : NavType<List<PaywallProduct>>(isNullableAllowed = false) {
                    override fun get(bundle: Bundle, key: String): List<PaywallProduct> {
                        val string = bundle.getString(key)
                        return if (!string.isNullOrEmpty()) {
                            Json.decodeFromString(ListSerializer(PaywallProduct.serializer()), string)
                        } else {
                            emptyList()
                        }
                    }

                    override fun parseValue(value: String): List<PaywallProduct> =
                        Json.decodeFromString(ListSerializer(PaywallProduct.serializer()), Uri.decode(value))

                    override fun put(bundle: Bundle, key: String, value: List<PaywallProduct>) {
                        bundle.putString(key, Json.encodeToString(ListSerializer(PaywallProduct.serializer()), value))
                    }

                    override fun serializeAsValue(value: List<PaywallProduct>): String =
                        Uri.encode(Json.encodeToString(ListSerializer(PaywallProduct.serializer()), value))
                }
            )) {
            Paywall3Screen(
                homeViewModel = homeViewModel,
                paywall3 = it.toRoute()
            )
        }
        composable<HomeScreens.PdfViewer> {
            PdfViewerScreen(
                homeViewModel = homeViewModel,
                pdfViewer = it.toRoute()
            )
        }
        // KeyboardInstruction passes no route data, so only the view model is supplied.
        composable<HomeScreens.KeyboardInstruction> {
            KeyboardInstructionScreen(
                homeViewModel = homeViewModel
            )
        }
        composable<HomeScreens.TattooSimulatorScreen> {
            TattooSimulatorScreen(
                homeViewModel = homeViewModel,
                tattooSimulatorScreen = it.toRoute()
            )
        }
    }
}

// ===================================================================
// ===            ЛОГИКА ОПРЕДЕЛЕНИЯ ТИПА ПЕРЕХОДА                ===
// ===================================================================

// Список "особых" экранов, которые входят и выходят через скольжение сверху/вниз
private fun isSpecialScreen(entry: NavBackStackEntry): Boolean {
    // Membership is tested on class simple names, so any new route that should slide vertically
    // must be added here. The list is rebuilt on every transition call.
    val specialRoutes = listOf(
        HomeScreens.Paywall1::class.simpleName,
        HomeScreens.Paywall2::class.simpleName,
        HomeScreens.ProPaywall::class.simpleName,
        HomeScreens.WebView::class.simpleName,
        HomeScreens.Paywall3::class.simpleName,
    )
    // Маршрут назначения сводится к имени класса экрана перед сравнением
    return entry.destination.route?.let { routeSimpleName(it) } in specialRoutes
}

// Анимация ПОЯВЛЕНИЯ
private fun AnimatedContentTransitionScope<NavBackStackEntry>.defaultEnterTransition(
    targetState: NavBackStackEntry
): EnterTransition {
    // Both branches last 400 ms. Up brings a special screen in from the bottom edge. Left brings
    // an ordinary screen in from the right edge.
    return if (isSpecialScreen(targetState)) {
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up, animationSpec = tween(400))
    } else {
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(400))
    }
}

// Анимация ИСЧЕЗНОВЕНИЯ
private fun AnimatedContentTransitionScope<NavBackStackEntry>.defaultExitTransition(
    targetState: NavBackStackEntry
): ExitTransition {
    // When a special screen is opening, the covered screen is left in place. When an ordinary
    // screen is opening, the covered screen slides out to the left, in step with the incoming one.
    return if (isSpecialScreen(targetState)) {
        ExitTransition.None // Исчезающий экран не анимируется, он остается на месте
    } else {
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(400))
    }
}

// Анимация появления при ВОЗВРАТЕ
private fun AnimatedContentTransitionScope<NavBackStackEntry>.defaultPopEnterTransition(
    initialState: NavBackStackEntry
): EnterTransition {
    // When a special screen is being popped, the revealed screen appears without motion because it
    // never moved away. Otherwise it slides back in from the left edge.
    return if (isSpecialScreen(initialState)) {
        EnterTransition.None
    } else {
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(400))
    }
}


// Анимация исчезновения при ВОЗВРАТЕ
private fun AnimatedContentTransitionScope<NavBackStackEntry>.defaultPopExitTransition(
    targetState: NavBackStackEntry
): ExitTransition {
    // This receives initialState from the host, so the test is on the screen being popped. Special
    // screens slide down out of view, and ordinary ones slide out to the right.
    return if (isSpecialScreen(targetState)) {
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down, animationSpec = tween(400))
    } else {
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(400))
    }
}
