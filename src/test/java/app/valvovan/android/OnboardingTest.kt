/*
 * Drives the first start from login to home against the backend: Google sign-in, skipping login,
 * the is_lnd_first branch, the notification screen, and the first paywall. newProcess() resets the
 * AppData fields that live as long as the process, so each test begins as a fresh start. prefs
 * reads PrefService from Koin on every access. shown() waits for a fragment on top, user() finds
 * the backend's record by id_str, answerPermission() delivers the system permission result by
 * hand, and backendWith() starts a second node server with edited data and points AppData at it.
 * Tests assert both on the screens and on what reached the backend or the preferences.
 */
package app.valvovan.android

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.Fragment
import app.valvovan.android.ui.home.WebviewSheet
import app.valvovan.android.ui.onboarding.LoginFragment
import app.valvovan.android.ui.onboarding.NotificationFragment
import app.valvovan.android.ui.onboarding.WelcomeFragment
import app.valvovan.android.ui.premium.PremiumSkipSheet
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.socket.SocketManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket
import java.net.Socket

class OnboardingTest : AppTest() {

    /**
     * A getter, so every access resolves PrefService from the Koin container that is current at
     * that moment.
     */
    private val prefs get() = GlobalContext.get().get<PrefService>()

    /** AppData lives as long as the process; each test is a new start. */
    @Before
    fun newProcess() {
        // The models, the landing time and the popup and notification flags are cleared. Otherwise
        // a test would inherit what the previous test left in AppData.
        AppData.setSettingModel(null)
        AppData.setPackageModel(null)
        AppData.landingSeenTime = 0
        AppData.firstPopupShowed = false
        AppData.homePagePopup = false
        AppData.notificationEnabled = false
    }

    /** The screen (or sheet) on top once it is [F]. */
    private inline fun <reified F : Fragment> MainActivity.shown(): F {
        // Only the type is checked here, not whether the fragment is resumed.
        waitUntil(F::class.java.simpleName) { top() is F }
        return top() as F
    }

    /**
     * single() fails when no record, or more than one, has the id, so it also checks that the id
     * is unique.
     */
    private fun user(idStr: String) = Backend.state().getAsJsonArray("users").map { it.asJsonObject }
        .single { it["id_str"].asString == idStr }

    /** The login footer and Google sign-in: docs link -> web-view sheet; Google -> by_google -> session, socket -> welcome. */
    @Test
    fun googleSignInFromLoginOpensWelcome() {
        val app = launch()
        val activity = app.get()
        val login = activity.shown<LoginFragment>()
        assertEquals("Meet Valvovan", login.binding.introTitleTv.text.toString())

        // The footer link opens a WebviewSheet as a child of the login fragment. single() checks
        // that it is the only child.
        login.binding.footerTwoTv.performClick()
        idle(300)
        val docs = login.childFragmentManager.fragments.single() as WebviewSheet
        // The web view must have loaded the documents address taken from the current settings.
        assertEquals(AppData.setting!!.allDocsUrl, shadowOf(docs.binding.webView).lastLoadedUrl)
        docs.dismiss()

        login.binding.loginBtn.performClick()
        // The sign-in button starts an activity for result. The test answers it with RESULT_OK and
        // the same intent as the result data.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent)
        activity.waitFor(R.id.welcomeFragment)

        // A non-blank session and a backend record for the stored id show that the account was
        // created and saved.
        assertTrue(prefs.sessionData.isNotBlank())
        val user = user(prefs.userIdStr)
        assertEquals("user@valvovan.local", user["email"].asString)
        assertEquals(prefs.userIdStr, AppData.user?.idStr)
        val sockets = GlobalContext.get().get<SocketManager>()
        // The socket connects asynchronously after sign-in, so the test waits until it reports
        // connected.
        waitUntil("the socket") { sockets.getSocket()?.connected() == true }

        // The app's end clears its socket view model, whose handlers leave the socket it keeps.
        val socket = sockets.getSocket()!!
        // While the activity is alive, a handler for received chat messages is registered on the
        // socket.
        assertTrue(socket.hasListeners("received_chat_message"))
        app.pause().stop().destroy()
        assertFalse(socket.hasListeners("received_chat_message"))

        // A new setup while the socket is still connecting closes that one.
        sockets.logOut()
        waitUntil("the socket off") { !socket.connected() }
        // Two setups in a row: the first socket is still connecting when the second call replaces
        // it.
        sockets.setupSocket()
        val connecting = sockets.getSocket()!!
        sockets.setupSocket()
        waitUntil("the new socket") { sockets.getSocket()?.connected() == true }
        idle(500)
        // After the new socket connects and half a second passes, the socket from the first setup
        // is not connected.
        assertFalse(connecting.connected())
    }

    /** Skip login, and the login rule: onboarding already finished (a user who logged out) -> home. */
    @Test
    fun skipLoginMakesAutoAccountAndOpensWelcomeOrHome() {
        val first = launch().get()
        // The skip control creates an account at the backend and leads to the welcome screen.
        first.shown<LoginFragment>().binding.passLoginPage.performClick()
        assertEquals("Answers as you type", first.shown<WelcomeFragment>().binding.welcomeTv.text.toString())
        assertTrue(user(prefs.userIdStr)["is_auto_generated"].asBoolean)

        // An empty session with onboarding marked finished makes the next launch show login again.
        // Skipping from there must go straight to home.
        prefs.sessionData = ""
        prefs.onBoardingFinish = true
        val again = launch().get()
        again.shown<LoginFragment>().binding.passLoginPage.performClick()
        again.waitFor(R.id.homeFragment)
    }

    /** The start branch: is_lnd_first -> the splash makes the auto account and opens landing_init (v2). */
    @Test
    fun isLndFirstMakesAutoAccountAndOpensInitLanding() {
        // The edited copy sets is_lnd_first inside settings.settings. All other data stays as in
        // data.json.
        val backend = backendWith { it.getAsJsonObject("settings").getAsJsonObject("settings").addProperty("is_lnd_first", true) }
        try {
            val activity = launch().get()
            activity.waitFor(R.id.premiumMultiSheet)
            // The paywall sheet sits over the splash screen and not over login, so the splash made
            // the account itself.
            assertEquals(R.id.splashFragment, activity.onScreenUnderDialog())
            assertTrue(prefs.sessionData.isNotBlank() && AppData.user?.isAutoGenerated == true)
            // Closing it (SKIP_CLOSE to the splash) logs the auto account out to login.
            val close = activity.top()!!.requireView().findViewById<View>(R.id.closeIv)
            waitUntil("its close control") { close.visibility == View.VISIBLE }
            close.performClick()
            activity.waitFor(R.id.loginFragment)
        } finally {
            // The second server is stopped in the finally block, even when an assertion fails.
            backend.destroy()
        }
    }

    /** Welcome -> notification screen -> allow -> landing_first (v1) -> close -> home; token saved; next start home. */
    @Test
    fun welcomeNotificationsFirstPaywallThenHome() {
        val activity = launch().get()
        activity.shown<LoginFragment>().binding.passLoginPage.performClick()
        activity.shown<WelcomeFragment>().binding.continueBtn.performClick()
        // Granting the permission leads on to the first paywall sheet.
        answerPermission(activity, granted = true)

        activity.shown<PremiumSkipSheet>().binding.skipTv.performClick()
        activity.waitFor(R.id.homeFragment)
        // Skipping the paywall marks onboarding as finished in the preferences.
        assertTrue(prefs.onBoardingFinish)

        // The push token the app received, which must then show up in the backend's records for
        // this user.
        val token = FirebaseMessaging.getInstance().token.result
        waitUntil("the push token at the backend") {
            Backend.records(prefs.userIdStr).getAsJsonArray("tokens")?.any { it.asJsonObject["token"].asString == token } == true
        }
        // A fresh launch after onboarding goes straight to home.
        launch().get().waitFor(R.id.homeFragment)
    }

    /** The welcome branches: permission denied -> still the paywall and home; permission already held -> home at once. */
    @Test
    fun notificationDeniedOrAlreadyHeld() {
        // Signs in with onboarding not finished, so launching shows the welcome screen.
        signIn(onboarded = false)
        val denied = launch().get()
        denied.shown<WelcomeFragment>().binding.continueBtn.performClick()
        answerPermission(denied, granted = false)
        // A denied permission still leads to the paywall, leaves notifications off and finishes
        // onboarding.
        denied.waitFor(R.id.premiumSkipSheet)
        assertFalse(AppData.notificationEnabled)
        assertTrue(prefs.onBoardingFinish)

        // The permission is granted before launch, so the notification screen must go on to home
        // without asking again.
        prefs.onBoardingFinish = false
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val held = launch().get()
        held.shown<WelcomeFragment>().binding.continueBtn.performClick()
        // The notification screen still shows, but its button leads straight to home.
        held.shown<NotificationFragment>().binding.continueBtn.performClick()
        held.waitFor(R.id.homeFragment)
        assertTrue(prefs.onBoardingFinish && AppData.notificationEnabled)
    }

    /** Taps the notification screen's button and answers the system permission dialog. */
    private fun answerPermission(activity: MainActivity, granted: Boolean) {
        val screen = activity.shown<NotificationFragment>()
        assertEquals("Stay in the loop", screen.binding.titleTv.text.toString())
        screen.binding.continueBtn.performClick()
        // The last permission request that the activity made through Robolectric.
        val request = shadowOf(activity).lastRequestedPermission
        // Exactly one permission must be requested: POST_NOTIFICATIONS.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The grant is recorded with the shadow application before the result is delivered, so
        // permission checks made while handling it agree with the result.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Calls the activity's callback directly with the request code and the chosen result.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    /** A second backend stand-in serving an edited copy of data.json; the app is pointed at it. */
    private fun backendWith(edit: (JsonObject) -> Unit): Process {
        // Parses the shared data.json, then lets the caller edit the parsed object in place.
        val data = JsonParser.parseString(File("stubs/backend/data.json").readText()).asJsonObject.also(edit)
        // Each test class writes to its own file under target.
        val file = File("target/data-${javaClass.simpleName}.json").apply { writeText(data.toString()) }
        // Port 0 asks the system for a free port. That socket is closed before node binds the same
        // port.
        val port = ServerSocket(0).use { it.localPort }
        // Runs server.js, with the port and data file passed through the environment.
        val process = ProcessBuilder("node", "server.js").directory(File("stubs/backend"))
            .apply { environment()["PORT"] = "$port"; environment()["DATA"] = file.absolutePath }
            .redirectErrorStream(true).redirectOutput(File("target/backend-$port.log")).start()
        var tries = 0
        // Polls until a TCP connection succeeds. It gives up after about 100 tries 100
        // milliseconds apart, roughly ten seconds.
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(tries++ < 100) { "the second backend did not start" }
            Thread.sleep(100)
        }
        // The API and the socket use the same base URL on the new port.
        AppData.apiUrl = "http://127.0.0.1:$port/"
        AppData.socketUrl = AppData.apiUrl
        return process
    }
}
