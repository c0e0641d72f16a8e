/*
 * Hosts the login flow's navigation: LoginNavGraph builds a NavHost that starts at the options
 * screen, registers the four login destinations through buildLoginNavGraph and picks an animation
 * for each transition. Every destination gets the same AuthViewModel, so what one screen records
 * is visible to the next. Transitions are 400 ms horizontal slides, except when the WebView
 * destination is involved, which is detected by matching its route text: it slides up on open and
 * down on close while the screen beneath stays still.
 */
package app.valvovan.android.navigation.graphs

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.valvovan.android.navigation.screens.LoginScreens
import auth.AuthViewModel
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import email.EmailLoginScreen
import options.OptionsLoginScreen
import verification.VerificationCodeScreen
import webview.WebViewScreen

@Composable
fun LoginNavGraph(
    navController: NavHostController,
    loginViewModel: AuthViewModel,
    paddingValues: PaddingValues,
    hazeState: HazeState
) {

    // hazeSource registers the host's content with hazeState, so haze effects sharing that state
    // can blur what is drawn here.
    NavHost(
        navController = navController,
        startDestination = LoginScreens.Options,

        modifier = Modifier.hazeSource(hazeState),

        enterTransition = { navHostEnterTransition() },
        exitTransition = { navHostExitTransition() },
        popEnterTransition = { navHostPopEnterTransition() },
        popExitTransition = { navHostPopExitTransition() }
    ) {
        // The lambda's receiver is the NavGraphBuilder, passed on as this so the destinations are
        // added to this host.
        buildLoginNavGraph(loginViewModel, paddingValues, this)
    }
}

/**
 * Decides on the entry being navigated to, so opening the WebView picks the upward slide.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.navHostEnterTransition(): EnterTransition {
    return defaultEnterTransition(
        this, targetState
    )
}

/**
 * Also decides on the entry being navigated to: when that is the WebView, the screen being left
 * does not move and the WebView slides over it.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.navHostExitTransition(): ExitTransition {
    return defaultExitTransition(
        this, targetState
    )
}

/**
 * Decides on the entry being popped off, so closing the WebView reveals the screen below without
 * motion.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.navHostPopEnterTransition(): EnterTransition {
    return defaultPopEnterTransition(
        this, initialState
    )
}

/**
 * Passes the entry being popped, so a closing WebView slides down.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.navHostPopExitTransition(): ExitTransition {
    return defaultPopExitTransition(
        this,
        initialState
    )
}

private fun defaultEnterTransition(
    scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    targetState: NavBackStackEntry,
): EnterTransition = if (targetState.isSpecialScreen()) {
    scope.slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Up,
        animationSpec = tween(400)
    )
} else {
    scope.slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Start,
        animationSpec = tween(400)
    )
}

private fun defaultExitTransition(
    scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    targetState: NavBackStackEntry,
): ExitTransition = if (targetState.isSpecialScreen()) {
    ExitTransition.None
} else {
    scope.slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Start,
        animationSpec = tween(400)
    )
}

private fun defaultPopEnterTransition(
    scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    initialState: NavBackStackEntry,
): EnterTransition = if (initialState.isSpecialScreen()) {
    EnterTransition.None
} else {
    scope.slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.End,
        animationSpec = tween(400)
    )
}

private fun defaultPopExitTransition(
    scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    targetState: NavBackStackEntry,
): ExitTransition = if (targetState.isSpecialScreen()) {
    scope.slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Down,
        animationSpec = tween(400)
    )
} else {
    scope.slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.End,
        animationSpec = tween(400)
    )
}

/**
 * Each destination is registered under its LoginScreens route type, the same type callers pass
 * when navigating.
 */
private fun buildLoginNavGraph(
    loginViewModel: AuthViewModel,
    paddingValues: PaddingValues,
    builder: NavGraphBuilder
) {

    builder.composable<LoginScreens.Options> { backStackEntry ->
        loginScreenContent(loginViewModel, paddingValues, backStackEntry)
    }
    builder.composable<LoginScreens.Email> { backStackEntry ->
        emailContent(loginViewModel, paddingValues, backStackEntry)
    }
    builder.composable<LoginScreens.VerificationCode> { backStackEntry ->
        verificationCodeContent(loginViewModel, paddingValues, backStackEntry)
    }
    builder.composable<LoginScreens.WebView> { backStackEntry ->
        webViewContent(loginViewModel, backStackEntry)
    }
}

@Composable
private fun loginScreenContent(
    loginViewModel: AuthViewModel,
    paddingValues: PaddingValues,
    backStackEntry: NavBackStackEntry
) {
    OptionsLoginScreen(loginViewModel, paddingValues)
}

@Composable
private fun emailContent(
    loginViewModel: AuthViewModel,
    paddingValues: PaddingValues,
    backStackEntry: NavBackStackEntry
) {
    EmailLoginScreen(loginViewModel, paddingValues)
}

@Composable
private fun verificationCodeContent(
    loginViewModel: AuthViewModel,
    paddingValues: PaddingValues,
    backStackEntry: NavBackStackEntry
) {
    // toRoute decodes the entry's arguments back into a VerificationCode object for the screen.
    VerificationCodeScreen(
        loginViewModel,
        paddingValues,
        backStackEntry.toRoute<LoginScreens.VerificationCode>()
    )
}

@Composable
private fun webViewContent(
    loginViewModel: AuthViewModel,
    backStackEntry: NavBackStackEntry
) {
    // The WebView arguments are decoded the same way and handed to the screen as args.
    val loginArgs: LoginScreens.WebView = backStackEntry.toRoute()
    WebViewScreen(
        args = loginArgs,
        loginViewModel = loginViewModel
    )
}

// Screens that use their own transitions instead of the default horizontal slides.
private fun NavBackStackEntry.isSpecialScreen(): Boolean {
    // Holds simple class names, so an entry qualifies when the name after "LoginScreens." in its
    // route reads WebView.
    val specials = listOf(
        LoginScreens.WebView::class.simpleName,
    )
    val route = destination.route
    // A null route yields null, which is never in the list, so that entry gets the default slides;
    // a route containing "LoginScreens.WebView" followed by arguments reduces to "WebView" and
    // matches.
    val base = route?.extractLoginRouteBase()
    return base in specials
}

// Returns the screen name from a LoginScreens route, or the string itself if there is none.
fun String.extractLoginRouteBase(): String {
    // Captures the letters and digits after "LoginScreens." and stops at the first other
    // character, such as a slash or question mark; only the first occurrence counts.
    val regex = Regex("""LoginScreens\.([a-zA-Z0-9]+)""")
    val match = regex.find(this)
    // With no match the whole string comes back, so it equals a screen name only if the route is
    // exactly that name.
    return match?.groupValues?.get(1) ?: this
}
