/*
 * Tests the app's start path from a cold launch: where the splash sends a new user, a stored
 * session, a device with no network or an unreachable backend. Process-wide AppData models are
 * reset before each test, so every launch fetches settings and packages again. It also decodes the
 * generated API header to check the time-zone field it sends.
 */
package app.valvovan.android

import android.content.Context
import android.net.ConnectivityManager
import app.valvovan.android.ui.onboarding.LoginFragment
import app.valvovan.android.util.HeaderGenerator
import app.valvovan.android.util.PrefService
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.util.Base64
import java.util.TimeZone

class StartTest : AppTest() {

    /** AppData lives as long as the process; each test is a new start. */
    @Before
    fun newProcess() {
        AppData.setSettingModel(null)
        AppData.setPackageModel(null)
    }

    @Test
    fun newUserLandsOnLoginAfterSettingsAndPackages() {
        // No session is stored, so the splash loads both models and then opens login.
        val activity = launch().get()
        activity.waitFor(R.id.loginFragment)
        assertTrue(AppData.settingModel != null && AppData.packageModel != null)
        // A missing user counts as not VIP.
        assertEquals(false, AppData.user?.vipStatus ?: false)
    }

    @Test
    fun storedSessionLandsOnWelcomeUntilOnboardedThenHome() {
        // The second launch reads the updated onBoardingFinish flag, so the same session now
        // reaches home instead of welcome.
        signIn(onboarded = false)
        launch().get().waitFor(R.id.welcomeFragment)
        GlobalContext.get().get<PrefService>().onBoardingFinish = true
        launch().get().waitFor(R.id.homeFragment)
    }

    @Test
    fun noNetworkShowsConnectionBannerAndStaysOnSplash() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        // With no active network, the app behaves as offline from its very first request.
        shadowOf(connectivity as ConnectivityManager).setActiveNetworkInfo(null)
        val activity = launch().get()
        val message = activity.getString(R.string.connectionErrMsg)
        waitUntil("the connection banner") { message in banners() }
        // Waits longer so that a late navigation off the splash would be caught.
        idle(1500)
        assertEquals(R.id.splashFragment, activity.destination())
        // The settings model is never loaded while offline.
        assertNull(AppData.settingModel)
    }

    @Test
    fun backendDownStartsWithoutCrashAndAFailedRequestShowsTheBanner() {
        // Port 0 gets a free port, which is closed straight away, so no server listens there.
        AppData.apiUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        AppData.socketUrl = AppData.apiUrl
        val activity = launch().get()
        activity.waitFor(R.id.loginFragment)
        assertNull(AppData.settingModel)
        (activity.top() as LoginFragment).binding.passLoginPage.performClick()
        val message = activity.getString(R.string.connectionErrMsg)
        waitUntil("the error banner") { message in banners() }
        assertEquals(R.id.loginFragment, activity.destination())
    }

    /** The API header tells the backend the zone's raw offset in whole hours (Tokyo: 9). */
    @Test
    fun headerGivesTheZoneOffsetInHours() {
        // The default zone is saved and put back in finally, so later tests keep their own zone.
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
            // Rebuilds the header so it picks up the new default zone.
            GlobalContext.get().get<HeaderGenerator>().reGenerate()
            // The header's protocol: 13 filler characters, then every second one is the Base64 JSON.
            val base64 = AppData.encodedHeader!!.drop(13).filterIndexed { i, _ -> i % 2 == 0 }
            val header = JsonParser.parseString(String(Base64.getDecoder().decode(base64))).asJsonObject
            // The offset is sent inside braces.
            assertEquals("{9}", header["TZ_SFGMT"].asString)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
