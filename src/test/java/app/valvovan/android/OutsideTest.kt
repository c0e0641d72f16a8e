package app.valvovan.android

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.valvovan.android.ui.home.ChatFragment
import app.valvovan.android.ui.home.customView.NotificationView
import app.valvovan.android.ui.premium.PremiumSkipSheet
import app.valvovan.android.ui.premium.PremiumThreeSheet
import app.valvovan.android.ui.widget.AppWidgetDark
import app.valvovan.android.ui.widget.AppWidgetLight
import app.valvovan.android.ui.widget.NewAppWidget
import app.valvovan.android.util.FirebaseMessagingService
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class OutsideTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** AppData lives as long as the process; each test is a new start. */
    @Before
    fun newProcess() {
        AppData.setSettingModel(null)
        AppData.setPackageModel(null)
        AppData.landingSeenTime = 0
        AppData.firstPopupShowed = false
        AppData.homePagePopup = false
        AppData.saveBaseFlyer = false
        AppData.conversionData.fresh()
        AppData.reqFinishTime.fresh()
    }

    /**
     * As a new process has it: no value, no observers. AppData's LiveData outlive a test, with the
     * value and observers an earlier test left.
     */
    private fun LiveData<*>.fresh() {
        fun field(name: String) = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (field("mObservers").get(this) as Iterable<Map.Entry<Observer<Any?>, *>>).map { it.key }
            .forEach { (this as LiveData<Any?>).removeObserver(it) }
        field("mVersion").setInt(this, -1)
        field("mData").set(this, field("NOT_SET").get(null))
    }

    /** A push as FCM delivers it to the app's messaging service; returns the tap's intent. */
    private fun push(vararg data: Pair<String, String>): Intent {
        val notifications = app.getSystemService(NotificationManager::class.java).apply { cancelAll() }
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.title" to "Valvovan", *data)))
        val notification = shadowOf(notifications).allNotifications.single()
        assertEquals("ValvovanChannel", notification.channelId)
        return shadowOf(notification.contentIntent).savedIntent
    }

    /** The screen (or sheet) on top once it is [F]. */
    private inline fun <reified F : Fragment> MainActivity.shown(): F {
        waitUntil(F::class.java.simpleName) { top() is F }
        return top() as F
    }

    private fun banners() =
        WindowManagerGlobal.getInstance().windowViews.filterIsInstance<NotificationView>().flatMap { texts(it) }

    /** Push -> notification -> tap: a closed app opens on the paywall for buy_subscription; an open one shows the alert. */
    @Test
    fun pushNotificationTapShowsPaywallOrAlert() {
        signIn()
        val offer = push("gcm.n.body" to "50% off", "key" to "buy_subscription", "landing" to "v3")
        val controller = Robolectric.buildActivity(MainActivity::class.java, offer).setup()
        val activity = controller.get()
        activity.shown<PremiumThreeSheet>().binding.closeIv.performClick()
        waitUntil("the paywall closed") { activity.destination() == R.id.homeFragment }

        val alert = push("gcm.n.body" to "Your answers are ready", "key" to "alert_info")
        controller.pause().newIntent(alert).resume()
        assertTrue("Your answers are ready" in banners())
    }

    /** Each widget shows the settings' widget title; its tap opens the app on a chat with the microphone. */
    @Test
    fun widgetsShowTitleAndOpenChatWithMicrophone() {
        signIn()
        val controller = launch()
        val activity = controller.get()
        activity.shown<PremiumSkipSheet>().binding.skipTv.performClick()
        waitUntil("the first paywall closed") { activity.destination() == R.id.homeFragment }
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val views = listOf(
            NewAppWidget::class.java to R.layout.new_app_widget,
            AppWidgetDark::class.java to R.layout.widget_dark,
            AppWidgetLight::class.java to R.layout.widget_light,
        ).map { (provider, layout) -> widgets.getViewFor(widgets.createWidget(provider, layout)) }
        views.forEach { assertEquals("Ask Valvovan", it.findViewById<TextView>(R.id.appwidget_text).text.toString()) }

        views.last().findViewById<View>(R.id.mainRl).performClick()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        controller.pause().newIntent(tap).resume()
        val chat = activity.shown<ChatFragment>()
        assertTrue(chat.speechMode && chat.binding.speechCl.visibility == View.VISIBLE)
    }

    private fun operations(id: String) =
        Backend.records(id).getAsJsonArray("operations")?.map { it.asJsonObject["operation_name"].asString } ?: emptyList()

    /** Home with its first paywall open and reported (its answer also sets the settings). */
    private fun MainActivity.homeSettled(id: String) {
        shown<PremiumSkipSheet>()
        waitUntil("the paywall reported") { "paymentScreenOpened" in operations(id) }
        idle(1000)
    }

    /** Starts a signed-in user on home before AppsFlyer has answered; returns the user's id. */
    private fun homeBeforeAttribution(): String {
        val id = signIn().newSettings.user!!.data!!.idStr
        shadowOf(Looper.getMainLooper()).idle()
        AppData.conversionData.fresh()
        launch().get().homeSettled(id)
        return id
    }

    private fun convert(status: String) {
        AppsFlyerLib.getInstance().conversionListener!!.onConversionDataSuccess(mapOf("af_status" to status))
    }

    private fun flyers(id: String) = Backend.records(id).getAsJsonArray("flyers")?.map { it.asJsonObject["data"].asString } ?: emptyList()

    /** Non-organic conversion data -> saved once -> settings reload; the answer time reaches save_operation; events logged. */
    @Test
    fun nonOrganicAttributionSavedOnceAndReloadsSettings() {
        val id = homeBeforeAttribution()
        listOf("AppsFlyer", "FirebaseAnalytics").forEach { tag ->
            assertTrue(tag, ShadowLog.getLogsForTag(tag).any { "APP_DID_FINISH_LAUNCHING" in it.msg })
        }
        waitUntil("the answer time") { "sendAttrAnswerTimeToBackend" in operations(id) }
        val before = AppData.settingModel
        convert("Non-organic")
        waitUntil("the reloaded settings") { AppData.settingModel !== before }
        convert("Non-organic")
        idle(1000)
        assertEquals(1, flyers(id).size)
        assertTrue(flyers(id).single().contains("Non-organic"))
    }

    /** An organic start saves the data but does not reload settings. */
    @Test
    fun organicAttributionSavedWithoutReload() {
        val id = homeBeforeAttribution()
        val before = AppData.settingModel
        convert("Organic")
        waitUntil("the conversion data at the backend") { flyers(id).isNotEmpty() }
        idle(2000)
        assertSame(before, AppData.settingModel)
    }

    /** A resume reloads settings and packages; for a VIP user settings only. */
    @Test
    fun resumeReloadsSettingsAndPackagesOrSettingsForVip() {
        val id = signIn().newSettings.user!!.data!!.idStr
        val controller = launch()
        controller.get().homeSettled(id)
        var settings = AppData.settingModel
        var packages = AppData.packageModel
        controller.pause().resume()
        waitUntil("settings and packages reloaded") { AppData.settingModel !== settings && AppData.packageModel !== packages }

        idle(1000)
        AppData.user!!.vipStatus = true
        settings = AppData.settingModel
        packages = AppData.packageModel
        controller.pause().resume()
        waitUntil("settings reloaded") { AppData.settingModel !== settings }
        idle(1000)
        assertSame(packages, AppData.packageModel)
    }
}
