package app.valvovan.android

import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.valvovan.android.network.BoardingRepository
import app.valvovan.android.network.Resource
import app.valvovan.android.ui.home.HomeFragment
import app.valvovan.android.ui.home.SettingsFragment
import app.valvovan.android.ui.home.WebviewSheet
import app.valvovan.android.ui.onboarding.LoginFragment
import app.valvovan.android.ui.premium.PremiumTenSheet
import app.valvovan.android.util.HeaderGenerator
import app.valvovan.android.util.PrefService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class SettingsTest : AppTest() {

    /**
     * The controller from the last launch made through settings(); it stays null in a test that
     * never calls settings(), and then the teardown does nothing.
     */
    private var app: ActivityController<MainActivity>? = null

    /** The activity ends with its test: its observers of AppData's shared values stop too. */
    @After
    fun closeApp() {
        // Safe calls skip teardown when nothing was launched; the steps follow the lifecycle order
        // pause, stop, destroy.
        app?.pause()?.stop()?.destroy()
    }

    /** The current screen once it is [T] and resumed (a screen leaving may still be in the list). */
    private inline fun <reified T : Fragment> MainActivity.screen(): T {
        val fragments = navHost().childFragmentManager
        waitUntil(T::class.java.simpleName) { fragments.primaryNavigationFragment.let { it is T && it.isResumed } }
        return fragments.primaryNavigationFragment as T
    }

    /**
     * Like screen(), but for whatever top() returns, such as a bottom sheet shown over the
     * navigation host; it waits, labelled by the class name, until that is a resumed [T].
     */
    private inline fun <reified T : Fragment> MainActivity.sheet(): T {
        waitUntil(T::class.java.simpleName) { top().let { it is T && it.isResumed } }
        return top() as T
    }

    /** Home of a returning user (first paywall dismissed), then settings from the toolbar. */
    private fun settings(): Pair<MainActivity, SettingsFragment> {
        // The controller is stored in app before get(), so closeApp can still destroy the activity
        // if a later step fails.
        val activity = launch().also { app = it }.get()
        activity.waitFor(R.id.homeFragment)
        // Gives the first paywall time to appear before the next line looks for it; if no dialog
        // is on top by then, nothing is dismissed.
        idle(300)
        (activity.top() as? DialogFragment)?.dismiss()
        waitUntil("home on top") { activity.destination() == R.id.homeFragment }
        activity.screen<HomeFragment>().binding.homeToolbar.settingIv.performClick()
        return activity to activity.screen<SettingsFragment>()
    }

    /** A session of a Google account, made through the app's own repository as [signIn] does. */
    private fun signInWithGoogle(): String {
        val koin = GlobalContext.get()
        val token = "stub-google-id-token:settings${System.nanoTime()}@valvovan.local"
        // Any result other than Resource.Success fails the test here with a ClassCastException.
        val session = (runBlocking { koin.get<BoardingRepository>().registerByGoogle(token) } as Resource.Success).data.data
        val id = session.newSettings.user!!.data!!.idStr
        koin.get<PrefService>().apply {
            this.token = token // as the app's Google sign-in keeps it
            sessionData = session.session
            userIdStr = id
            onBoardingFinish = true
        }
        // Runs after the prefs are written, so the header generator's next call sees the new
        // session.
        koin.get<HeaderGenerator>().reGenerate()
        return id
    }

    /**
     * True when any user in the backend's state has an id_str equal to [id].
     */
    private fun userExists(id: String) = Backend.state().getAsJsonArray("users").any { it.asJsonObject["id_str"].asString == id }

    @Test
    fun rateUsRunsTheReviewThenTheRowHides_shareSendsTheAppLink() {
        signIn()
        // A var, because settings is replaced by a new SettingsFragment after the screen is
        // reopened.
        var (activity, settings) = settings()
        assertEquals(listOf("Rate us"), texts(settings.binding.rateUsSetting))
        settings.binding.rateUsSetting.performClick()
        idle(200)
        assertTrue(ShadowLog.getLogsForTag("ReviewManager").any { "review flow" in it.msg })

        settings.binding.shareSetting.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=app.valvovan.android", share.getStringExtra(Intent.EXTRA_TEXT))

        settings.binding.backIv.performClick()
        activity.screen<HomeFragment>().binding.homeToolbar.settingIv.performClick()
        settings = activity.screen()
        // The row is hidden on a new fragment instance, so the rate-us state outlives the screen
        // that set it.
        assertEquals(View.GONE, settings.binding.rateUsSetting.visibility)
    }

    @Test
    fun termsAndPrivacyOpenInTheWebViewSheet() {
        signIn()
        val (activity, settings) = settings()
        // Pairs each row with the URL from the loaded settings, so the body runs twice, for terms
        // and then for privacy.
        for ((row, url) in listOf(settings.binding.termsSetting to AppData.setting!!.tosUrl,
            settings.binding.privacySetting to AppData.setting!!.privacyUrl)) {
            row.performClick()
            idle(200)
            // single() fails the test if the click opened no sheet or more than one.
            val sheet = settings.childFragmentManager.fragments.filterIsInstance<WebviewSheet>().single()
            assertEquals(url, shadowOf(sheet.binding.webView).lastLoadedUrl)
            assertTrue(sheet.dialog!!.isShowing)
            sheet.binding.closeIv.performClick()
            // Leaves time for the sheet's dismissal to finish before checking that it is gone.
            idle(1100)
            assertTrue(settings.childFragmentManager.fragments.none { it is WebviewSheet })
            // The page's progress dialog goes with the sheet.
            assertEquals(null, activity.supportFragmentManager.findFragmentByTag("dialogProgress"))
        }
    }

    @Test
    fun restoreWithoutAPurchaseSaysNothingToRestore() {
        val id = signIn().newSettings.user!!.data!!.idStr
        val (_, settings) = settings()
        settings.binding.restoreSetting.performClick()
        idle(200)
        assertEquals("Nothing to restore", ShadowToast.getTextOfLatestToast())
        // A record without a receipts array counts as zero receipts.
        assertEquals(0, Backend.records(id).getAsJsonArray("receipts")?.size() ?: 0)
    }

    @Test
    fun removeAccountAsksThenDeletesAndLandsOnLogin() {
        val id = signInWithGoogle()
        val (activity, settings) = settings()
        assertEquals(listOf("Delete account"), texts(settings.binding.removeAccount))

        settings.binding.removeAccount.performClick()
        // The confirmation is the latest dialog that ShadowDialog knows of.
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals("Delete your account and all conversations?", dialog.findViewById<TextView>(R.id.dialogTitle).text.toString())
        dialog.findViewById<View>(R.id.dialogCancel).performClick()
        idle(200)
        assertFalse(dialog.isShowing)
        assertTrue(userExists(id))

        // Offline the delete fails: the loading goes, the connection banner says why, nothing is lost.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // The current network is kept so that it can be put back once the offline case is done.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        settings.binding.removeAccount.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogDone).performClick()
        waitUntil("the connection banner") { activity.getString(R.string.connectionErrMsg) in banners() }
        waitUntil("the loading gone") { activity.findViewById<View>(R.id.loadingPanel).visibility != View.VISIBLE }
        assertTrue(userExists(id))
        // Back online, so the next confirmation reaches the backend.
        shadowOf(connectivity).setActiveNetworkInfo(network)

        settings.binding.removeAccount.performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.dialogDone).performClick()
        activity.waitFor(R.id.loginFragment)
        assertFalse(userExists(id))
        val prefs = GlobalContext.get().get<PrefService>()
        // After deletion the session and token are both emptied, while onBoardingFinish stays
        // true, so the next start skips onboarding.
        assertEquals("", prefs.sessionData)
        assertEquals("", prefs.token)
        assertTrue(prefs.onBoardingFinish)
    }

    @Test
    fun autoGeneratedUserGetsTheLoginRowInstead() {
        val id = signIn().newSettings.user!!.data!!.idStr
        val (activity, settings) = settings()
        assertEquals(listOf("Log in"), texts(settings.binding.removeAccount))
        settings.binding.removeAccount.performClick()
        // Skipping login from here only returns to settings; the account stays.
        activity.screen<LoginFragment>().binding.passLoginPage.performClick()
        activity.screen<SettingsFragment>()
        assertTrue(userExists(id))
    }

    @Test
    fun bannerOpensTheTopBannerPaywall_closingShowsTheAd_vipSeesNeither() {
        signIn()
        val (activity, settings) = settings()
        settings.binding.premiumLayout.root.performClick()
        val sheet = activity.sheet<PremiumTenSheet>()
        // The close control shows only after a while, so the test waits for it before clicking.
        waitUntil("its close control") { sheet.binding.closeIv.visibility == View.VISIBLE }
        sheet.binding.closeIv.performClick()
        val ad = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Ad", shadowOf(ad).title)
        ad.dismiss()
        // Dismissing the ad leads back to settings only after the sheet itself has closed.
        waitUntil("the sheet closed") { activity.destination() == R.id.settingsFragment }

        // No purchase succeeds here: the test alone marks the user VIP, as a settings reload
        // reporting vip_status would.
        val model = AppData.settingModel!!
        // The shared model is changed in place; setSettingModel then passes it to the settings
        // screen's observers.
        model.user!!.data!!.vipStatus = true
        settings.sharedViewModel.setSettingModel(model)
        idle(200)
        assertEquals(View.GONE, settings.binding.premiumLayout.root.visibility)
        // For a VIP user, both the premium banner and the restore row are hidden.
        assertEquals(View.GONE, settings.binding.restoreSetting.visibility)
    }
}
