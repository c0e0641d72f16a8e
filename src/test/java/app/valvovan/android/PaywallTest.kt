package app.valvovan.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.base.BaseResponse
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.ui.home.HomeFragment
import app.valvovan.android.ui.home.SettingsFragment
import app.valvovan.android.ui.premium.FivePopupSheet
import app.valvovan.android.ui.premium.PremiumEightSheet
import app.valvovan.android.ui.premium.PremiumElevenSheet
import app.valvovan.android.ui.premium.PremiumFiveSheet
import app.valvovan.android.ui.premium.PremiumFourSheet
import app.valvovan.android.ui.premium.PremiumMultiSheet
import app.valvovan.android.ui.premium.PremiumNineSheet
import app.valvovan.android.ui.premium.PremiumSevenSheet
import app.valvovan.android.ui.premium.PremiumSixSheet
import app.valvovan.android.ui.premium.PremiumSkipSheet
import app.valvovan.android.ui.premium.PremiumTenSheet
import app.valvovan.android.ui.premium.PremiumThreeSheet
import app.valvovan.android.ui.premium.adapter.EightAdapter
import app.valvovan.android.ui.premium.adapter.ElevenAdapter
import app.valvovan.android.ui.premium.adapter.LifeTimeAdapter
import app.valvovan.android.ui.premium.adapter.PremiumAdapter
import app.valvovan.android.ui.premium.adapter.PriceAdapter
import app.valvovan.android.ui.premium.adapter.TenAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Paywalls and billing against the backend stand-in's data (stubs/backend/data.json). */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PaywallTest : AppTest() {

    /**
     * A landing code's sheet: texts of the backend's packages it must show (the chosen package's
     * among them), its package list (rows, chosen row 1 of data.json's *_chosed_index), the landing
     * type it reports, its buy and close controls, and the product the buy button takes.
     */
    private class Sheet(
        val code: String, val type: Class<out Fragment>, val landing: String, val buy: Int, val close: Int?,
        val product: String, val list: Int? = null, val rows: Int = 0, vararg val shows: String,
    )

    private val yearly = "valvovan_yearly"
    private val weekly = "valvovan_weekly"
    private val sheets = listOf(
        Sheet("v1", PremiumSkipSheet::class.java, "v1-1", R.id.continueBtn, R.id.skipTv, yearly, R.id.priceRv, 2,
            "$4.99 / week", "3-day free trial, then $39.99 per year. Cancel anytime."),
        Sheet("v2", PremiumMultiSheet::class.java, "v2-1-1", R.id.button, R.id.closeIv, yearly, null, 0,
            "Yearly plan", "$39.99 / year", "Save 85%"),
        Sheet("v3", PremiumThreeSheet::class.java, "v3-1", R.id.startFreeBtn, R.id.closeIv, yearly, R.id.packageRv, 3,
            "$9.99 / month", "Best value", "Get Yearly"),
        Sheet("v4", PremiumFourSheet::class.java, "v4", R.id.buyBtn, R.id.skipTv, yearly, null, 0,
            "then $39.99 per year", "Start now"),
        Sheet("v5", PremiumFiveSheet::class.java, "v5-1", R.id.fiveApproveBtn, R.id.closeIv, yearly, R.id.premiumRv, 3,
            "$2.30 / week", "Mira K."),
        Sheet("v6", PremiumSixSheet::class.java, "v6", R.id.continueBtn, null, weekly, null, 0,
            "Upgrade to Premium", "$4.99 / week", "$0.71 / day"),
        Sheet("v7", PremiumSevenSheet::class.java, "v7", R.id.continueBtn, R.id.closeIv, weekly, null, 0,
            "Free vs Premium", "Total: $4.99 per week"),
        Sheet("v7banner", PremiumSevenSheet::class.java, "V7banner", R.id.continueBtn, R.id.closeIv, weekly, null, 0,
            "Free vs Premium", "Total: $4.99 per week"),
        Sheet("v8", PremiumEightSheet::class.java, "v8-1-0-image-", R.id.continueCl, R.id.closeIv, yearly, R.id.packageRv, 2,
            "Weekly - $4.99", "$39.99 per year, cancel anytime", "Free trial enabled"),
        Sheet("v9", PremiumNineSheet::class.java, "v9", R.id.continueBtn, R.id.skipTv, yearly, null, 0,
            "Unlimited answers", "3-day free trial, then $39.99 / year"),
        Sheet("v10", PremiumTenSheet::class.java, "v10-1", R.id.continueBtn, R.id.closeIv, yearly, R.id.packageRv, 2,
            "$4.99 per week ($4.99 / week)", "3-day free trial, then $39.99 per year"),
        Sheet("v11dc", PremiumElevenSheet::class.java, "v11dc-1-dark", R.id.continueBtn, R.id.closeIv, yearly, R.id.packageRv, 3,
            "Special discount", "$9.99 per month"),
        Sheet("v11ft", PremiumElevenSheet::class.java, "v11ft-1-dark", R.id.continueBtn, R.id.closeIv, yearly, R.id.packageRv, 2,
            "Start your free trial", "Free trial enabled"),
    )

    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val userId get() = AppData.user!!.idStr

    /**
     * A fresh process: the landing counters live in AppData, and an activity of an earlier test
     * not launched through AppTest.launch may still observe AppData.reqFinishTime and conversionData: it would send
     * save_operation or save_base_attr_flyer through its own client, whose interceptor rewrites
     * the shared API header (AppData.encodedHeader) without this test's session.
     */
    @Before
    fun freshProcess() {
        AppData.landingSeenTime = 0
        AppData.homePagePopup = false
        AppData.firstPopupShowed = false
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        for (data in listOf(AppData.reqFinishTime, AppData.conversionData) as List<LiveData<Any?>>)
            (observers.get(data) as Iterable<Map.Entry<Observer<Any?>, Any>>).map { it.key }.forEach(data::removeObserver)
    }

    /** Leaves no live activity observing AppData for the tests after this one. */
    @After
    fun closeApp() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    /** A returning non-VIP user: splash -> home, where the landing_first sheet (v1) opens. */
    private fun home(): PremiumSkipSheet {
        signIn()
        controller = launch()
        activity.waitFor(R.id.homeFragment)
        return (waitSheet(PremiumSkipSheet::class.java) as PremiumSkipSheet)
    }

    private fun homeFragment() = activity.navHost().childFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    /** Waits until a fragment of [type] (a sheet or a screen) is on top with its view. */
    private fun waitSheet(type: Class<out Fragment>): Fragment {
        waitUntil(type.simpleName) { type.isInstance(activity.top()) && activity.top()!!.view != null }
        idle(300)
        return activity.top()!!
    }

    /** The sheet of [sheet]'s code opened from home, as the banner, crown and push do. */
    private fun open(sheet: Sheet): Fragment {
        homeFragment().showLandingPage(sheet.code)
        return waitSheet(sheet.type)
    }

    /** The fragment holding the buy and restore controls (v5: its popup, opened by Continue). */
    private fun checkout(sheet: Sheet, opened: Fragment): Fragment {
        if (sheet.code != "v5") return opened
        opened.click(R.id.fiveContinueBtn)
        return waitSheet(FivePopupSheet::class.java)
    }

    private fun closeAll() {
        while (activity.top() is BaseSheetFragment<*>) (activity.top() as DialogFragment).dismiss().also { idle(300) }
    }

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    private fun Fragment.shown(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    private fun progressShown() = activity.supportFragmentManager.findFragmentByTag("dialogProgress") != null

    private fun ops(name: String) = (Backend.records(userId).getAsJsonArray("operations") ?: JsonArray())
        .map { it.asJsonObject }.filter { it["operation_name"].asString == name }

    private fun JsonObject.str(key: String) = this[key].asString

    private fun receipts() = Backend.records(userId).getAsJsonArray("receipts")?.map { it.asJsonObject } ?: emptyList()

    /** Rows of a package list and the ones marked chosen. */
    private fun rows(list: RecyclerView): Pair<Int, List<Int>> {
        val items = when (val a = list.adapter) {
            is PriceAdapter -> a.list; is LifeTimeAdapter -> a.list; is PremiumAdapter -> a.list
            is EightAdapter -> a.list; is TenAdapter -> a.list; is ElevenAdapter -> a.list
            else -> error("no package list: $a")
        }
        return items.size to items.indices.filter { items[it].selected }
    }

    private fun backendUser() = Backend.state().getAsJsonArray("users").map { it.asJsonObject }.first { it.str("id_str") == userId }

    private fun assertNonVip() {
        assertFalse(backendUser()["vip_status"].asBoolean)
        assertFalse(AppData.user!!.vipStatus)
    }

    // Every landing code opens its sheet with the backend's packages and texts, its chosen
    // package selected; v1's skip comes after can_close_sec (2 s).
    @Test
    fun everyLandingCodeOpensItsSheetWithTheBackendsPackages() {
        home()
        closeAll()
        // Task by task: idling over a dialog window's first frames moves Robolectric's clock ~5 s.
        homeFragment().showLandingPage("v1")
        val looper = shadowOf(Looper.getMainLooper())
        repeat(10_000) { if (activity.top() !is PremiumSkipSheet || activity.top()!!.view == null) looper.runOneTask() }
        val skip = activity.top()!!.requireView().findViewById<View>(R.id.skipTv)
        val start = SystemClock.uptimeMillis()
        repeat(10_000) { if (skip.visibility != View.VISIBLE) looper.runOneTask() }
        assertEquals(2000.0, (SystemClock.uptimeMillis() - start).toDouble(), 100.0)
        closeAll()

        for (sheet in sheets) {
            val opened = open(sheet)
            val shown = texts(opened.requireView())
            sheet.shows.forEach { assertTrue("${sheet.code} shows $it: $shown", it in shown) }
            sheet.list?.let { assertEquals(sheet.code, sheet.rows to listOf(1), rows(opened.requireView().findViewById(it))) }
            if (sheet.code == "v5") {
                val popup = checkout(sheet, opened)
                assertTrue(texts(popup.requireView()).containsAll(listOf("Yearly", "Save 85%", "$0.77 / week", "$0.11 / day")))
            }
            if (sheet.code == "v11ft" || sheet.code == "v11dc") assertEquals(sheet.code == "v11ft", opened.shown(R.id.freeCL))
            closeAll()
        }
        val landings = ops("paymentScreenOpened").map { it.str("landing_type") }
        for (sheet in sheets) assertTrue(sheet.landing, sheet.landing in landings)
    }

    // Buy -> offerings -> purchase; the RevenueCat stand-in answers unpaid: its message
    // shows, no receipt goes out, no progress stays up, the sheet stays, the user stays non-VIP.
    @Test
    fun buyingIsUnpaidAndSendsNoReceipt() {
        val sheet = home()
        sheet.click(R.id.continueBtn)
        waitUntil("the store's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The store is not available here: valvovan_yearly cannot be bought", ShadowToast.getTextOfLatestToast())
        waitUntil("logPurchaseStarted") { ops("logPurchaseStarted").size == 1 }

        idle(500)
        assertTrue(receipts().isEmpty())
        assertFalse(progressShown())
        assertTrue(activity.top() === sheet)
        assertNonVip()
    }

    /** A store that pays: only this test's code fakes it (see the Purchases stand-in's top comment). */
    private class PayingStore(config: PurchasesConfiguration) : Purchases(config) {
        override fun purchaseProduct(activity: Activity, storeProduct: StoreProduct, callback: PurchaseCallback) = post {
            val json = JSONObject().put("productId", storeProduct.sku).put("purchaseToken", "test-token")
            callback.onCompleted(StoreTransaction(json), CustomerInfo("test"))
        }
    }

    // The unpaid path's other side: even a store-issued receipt from each sheet reaches
    // payment/buy/android, the backend refuses it, the progress closes, the sheet stays, no VIP.
    @Test
    fun aStoreReceiptFromEverySheetIsRefusedAndTheUserStaysNonVip() {
        home()
        closeAll()
        PurchasesConfiguration(userId).let { Purchases.configure(it, PayingStore(it)) }
        for (sheet in sheets) {
            val holder = checkout(sheet, open(sheet))
            holder.click(sheet.buy)
            waitUntil("${sheet.code}'s receipt") { receipts().size == sheets.indexOf(sheet) + 1 }
            assertEquals(sheet.code, sheet.product, receipts().last()["purchase"].asJsonObject.str("productId"))
            waitUntil("${sheet.code}: progress closed") { !progressShown() }
            idle(300)
            assertTrue(sheet.code, activity.top() === holder)
            closeAll()
        }
        assertEquals(sheets.size, ops("logPurchaseStarted").size)
        assertTrue(ops("logPurchasedSubscription").isEmpty())
        assertNonVip()
    }

    // A stop and a start, or a late store answer, break no sheet: v2's close control still comes
    // after can_close_sec when buying left the app (no reload on return); the store's refresh
    // answering after v2 closed touches nothing; v5 after a stop closes on a purchase (paid only by
    // this test's code) forwarded to it.
    @Test
    fun sheetsOutliveAStopAndALateStoreAnswer() {
        home()
        closeAll()
        homeFragment().showLandingPage("v2")
        val looper = shadowOf(Looper.getMainLooper())
        repeat(10_000) { if (!(activity.top() is PremiumMultiSheet && activity.top()!!.isResumed)) looper.runOneTask() }
        val multi = activity.top()!!
        multi.click(R.id.button)
        controller.pause().stop()
        controller.restart().resume()
        idle(2100)
        assertTrue(multi.shown(R.id.closeIv))

        RevenueManager.storeProducts = emptyList()
        multi.click(R.id.button)
        looper.runOneTask()
        (multi as DialogFragment).dismissNow() // closed before the store answers
        idle(500)
        assertTrue(activity.top() is HomeFragment)

        val five = open(sheets[4])
        controller.pause().stop()
        controller.restart().resume()
        five.parentFragmentManager.setFragmentResult("PURCHASE", Bundle.EMPTY)
        waitUntil("v5 closed") { activity.top() is HomeFragment }
    }

    // Restore in every sheet and in settings -> Play Billing has no purchase history ->
    // "Nothing to restore", nothing sent.
    @Test
    fun restoreFindsNothingInEverySheetAndSettings() {
        home()
        closeAll()
        for (sheet in sheets) {
            ShadowToast.reset()
            checkout(sheet, open(sheet)).click(R.id.restoreTv)
            idle(300)
            assertEquals(sheet.code, "Nothing to restore", ShadowToast.getTextOfLatestToast())
            closeAll()
        }
        ShadowToast.reset()
        homeFragment().requireView().findViewById<View>(R.id.settingIv).performClick()
        waitSheet(SettingsFragment::class.java).click(R.id.restoreSetting)
        assertEquals("Nothing to restore", ShadowToast.getTextOfLatestToast())
        assertTrue(receipts().isEmpty())
    }

    // Each sheet's close (v6: cancelled, it has none) -> SKIP_CLOSE -> the interstitial (ad
    // stand-in) for a non-VIP user; payment/save_operation gets opened, checkout (v3) and close,
    // each with its landing type and product.
    @Test
    fun closingShowsTheInterstitialAndTheOperationsAreReported() {
        home()
        closeAll()
        for ((i, sheet) in sheets.withIndex()) {
            val opened = open(sheet)
            if (sheet.code == "v3") opened.click(R.id.startFreeBtn)
            idle(2100)
            if (sheet.close == null) (opened as DialogFragment).dialog!!.cancel()
            else opened.click(sheet.close.also { assertTrue(sheet.code, opened.shown(it)) })
            waitUntil("${sheet.code}: the ad") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
            ShadowAlertDialog.getLatestAlertDialog().dismiss()
            waitUntil("${sheet.code} closed") { activity.top() is HomeFragment }
            waitUntil("${sheet.code}: xButtonClicked") { ops("xButtonClicked").size == i + 1 }
            val (open, close) = listOf("paymentScreenOpened", "xButtonClicked").map { ops(it).last().let { o -> o.str("product_id") to o.str("landing_type") } }
            assertEquals(sheet.code, open, close)
            assertEquals(sheet.landing, close.second)
        }
        assertEquals("v3" to "v3-1", ops("xButtonClicked")[2].let { it.str("product_id") to it.str("landing_type") })
        assertEquals(yearly to "v3-1", ops("logPurchaseStarted").single().let { it.str("product_id") to it.str("landing_type") })
    }

    // v10's "remind me" switch -> payment_notifications/enable|disable -> the backend's
    // notification_on_renewal follows, and the switch is usable again after each answer.
    @Test
    fun tenRemindMeSwitchFollowsTheBackend() {
        home()
        closeAll()
        val ten = open(sheets[10])
        val switch = ten.requireView().findViewById<CompoundButton>(R.id.freeSwitch)
        assertFalse(switch.isChecked)
        for (on in listOf(true, false)) {
            ten.click(R.id.freeCL)
            waitUntil("notification_on_renewal $on") { backendUser()["notification_on_renewal"].asBoolean == on }
            waitUntil("switch usable") { switch.isEnabled }
            assertEquals(on, switch.isChecked)
            assertEquals(on, AppData.user!!.notificationOnRenewal)
            idle(1100)
        }
    }

    // showLandingPage's choice: landing_first (v1) the first time, landing_after (v5) later, also
    // for the server's buy_subscription redirect; an unknown code opens nothing.
    @Test
    fun landingCodeChoice() {
        home()
        closeAll()
        homeFragment().showLandingPage()
        waitSheet(PremiumFiveSheet::class.java)
        closeAll()
        homeFragment().analyzeRedirectKey(BaseResponse(redirect = "buy_subscription"))
        waitSheet(PremiumFiveSheet::class.java)
        closeAll()
        homeFragment().showLandingPage("v99")
        idle(500)
        assertTrue(activity.top() is HomeFragment)
    }

    // VIP gates: a buy_subscription push opens its landing (with the push's tracking id) for a
    // non-VIP user; for a VIP user (faked by this test's code: no VIP comes from the backend stand-in)
    // it opens nothing, and closing a sheet brings no ad.
    @Test
    fun vipGates() {
        home()
        closeAll()
        val push = { Intent(activity, MainActivity::class.java).putExtra("key", "buy_subscription").putExtra("landing", "v9").putExtra("tracking_id", "t1") }
        controller.pause().newIntent(push()).resume()
        waitSheet(PremiumNineSheet::class.java)
        waitUntil("push landing type") { ops("paymentScreenOpened").any { it.str("landing_type") == "push_t1_v9" } }
        closeAll()

        controller.pause().newIntent(push())
        AppData.user!!.vipStatus = true
        controller.resume()
        idle(500)
        assertTrue(activity.top() is HomeFragment)
        val sheet = open(sheets[2])
        idle(2100)
        AppData.user!!.vipStatus = true
        sheet.click(R.id.closeIv)
        idle(500)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
