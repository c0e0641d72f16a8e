/*
 * Drives the home screen of MainActivity under Robolectric as a returning user. Each test gets the
 * activity and its HomeFragment from home(), taps views through their bindings, and waits for
 * screens, sheets and backend state to settle before it asserts. screen() and sheet() poll until
 * the wanted fragment is current and resumed, because a navigation can leave the old screen in the
 * fragment list for a moment. The activity controller is kept in a field so closeApp() can tear
 * the activity down after every test. The tests cover the category chips, sending a question, the
 * history and read-only threads, the paywall sheets and the VIP state.
 */
package app.valvovan.android

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.network.BoardingRepository
import app.valvovan.android.network.models.LogicModel
import app.valvovan.android.network.models.SendMessageRequest
import app.valvovan.android.ui.home.ChatFragment
import app.valvovan.android.ui.home.HistoryFragment
import app.valvovan.android.ui.home.HomeFragment
import app.valvovan.android.ui.premium.PremiumElevenSheet
import app.valvovan.android.ui.premium.PremiumTenSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

class HomeTest : AppTest() {

    /**
     * Set by home() as soon as the activity launches. The safe calls in closeApp() let the
     * teardown do nothing when no activity was started.
     */
    private var app: ActivityController<MainActivity>? = null

    /** The activity ends with its test: its observers of AppData's shared values stop too. */
    @After
    fun closeApp() {
        // Takes the lifecycle down in its real order: pause, then stop, then destroy.
        app?.pause()?.stop()?.destroy()
    }

    /** A returning user on home, the first paywall sheet (if it opened) dismissed. */
    private fun home(): Pair<MainActivity, HomeFragment> {
        // The `!!` calls fail the test at once if the signed-in settings come back without a user
        // or its data.
        val userId = signIn().newSettings.user!!.data!!.idStr
        // The controller is stored before any waiting. If a later wait fails, the teardown can
        // still close the activity.
        val activity = launch().also { app = it }.get()
        activity.waitFor(R.id.homeFragment)
        // Gives the first paywall sheet time to appear. If nothing on top is a DialogFragment, the
        // safe cast yields null and nothing is dismissed.
        idle(300)
        (activity.top() as? DialogFragment)?.dismiss()
        // Dismissal happens asynchronously, so the test waits for the navigation destination to be
        // home again before it reads the screen.
        waitUntil("home on top") { activity.destination() == R.id.homeFragment }
        // Checks that AppData now holds the same user that the sign-in created at the backend.
        assertEquals(userId, AppData.user?.idStr)
        return activity to activity.screen<HomeFragment>()
    }

    /** The current screen once it is [T] and resumed (a screen leaving may still be in the list). */
    private inline fun <reified T : Fragment> MainActivity.screen(): T {
        // The nav host's child manager holds the navigation screens, and its
        // primaryNavigationFragment is the current one.
        val fragments = navHost().childFragmentManager
        // Checking isResumed as well as the type skips a screen of the right class that is still
        // leaving or not yet started.
        waitUntil(T::class.java.simpleName) { fragments.primaryNavigationFragment.let { it is T && it.isResumed } }
        return fragments.primaryNavigationFragment as T
    }

    /**
     * Works like screen(), but checks top() instead of the nav host's current screen, because the
     * paywall sheets are dialogs shown over it.
     */
    private inline fun <reified T : Fragment> MainActivity.sheet(): T {
        waitUntil(T::class.java.simpleName) { top().let { it is T && it.isResumed } }
        return top() as T
    }

    /** The logic list's rows: header texts and logic titles. */
    private fun rows(home: HomeFragment) = home.logicAdapter!!.itemList.map { (it as? LogicModel)?.title ?: it }

    /**
     * Only children already laid out are searched, so the chip must be on screen. first() throws
     * NoSuchElementException when no child shows the text.
     */
    private fun RecyclerView.tap(text: String) = (0 until childCount).map { getChildAt(it) }
        .first { text in texts(it) }.performClick()

    @Test
    fun categoriesShowAsChipsAndAChipFiltersTheLogics() {
        val (activity, home) = home()
        val chips = home.binding.categoryRv
        val logics = home.binding.logicRv
        // The chips arrive asynchronously, so the test waits for the first child before it reads
        // their texts.
        waitUntil("categories") { chips.childCount > 0 }
        idle(200)
        assertEquals(listOf("All", "Personal", "Writing", "Fun"), texts(chips))
        // "All": the first all-popular logic under "Popular", then every logic under the task header.
        assertEquals(
            listOf("Popular", "Birthday message", "Choose a task for the AI", "Birthday message", "Monthly horoscope",
                "Love match", "Email generator", "Translate", "Essay writer", "Random fact", "Tell a joke"), rows(home)
        )
        // texts(logics) covers only the laid-out rows. The full adapter list is checked through
        // rows() above, and this line only checks the top of what is drawn.
        assertEquals(listOf("Popular", "Birthday message"), texts(logics).take(2))

        // Choosing Writing shrinks both sections: Email generator now heads Popular, and the task
        // header lists the three Writing logics.
        chips.tap("Writing")
        idle(200)
        val writing = listOf("Popular", "Email generator", "Choose a task for the AI", "Email generator", "Translate", "Essay writer")
        assertEquals(writing, rows(home))
        assertEquals(listOf("Popular", "Email generator"), texts(logics).take(2))

        // Back from another screen, the chosen chip still filters the list.
        home.binding.homeToolbar.historyIv.performClick()
        // Leaving for the history and coming back through its back control makes home resume. That
        // gives the chip filter a chance to be lost.
        activity.screen<HistoryFragment>().binding.backIv.performClick()
        val again = activity.screen<HomeFragment>()
        idle(300)
        // The home screen found again must still show exactly the Writing rows, so the chosen
        // category outlives the trip.
        assertEquals(writing, rows(again))
    }

    @Test
    fun askFromHomeOpensTheChatAndSendsIt_anEmptyFieldShakes() {
        val (activity, home) = home()
        val userId = AppData.user!!.idStr
        // A field of only spaces counts as empty, so send must not navigate.
        home.binding.chatEt.setText("   ")
        home.binding.sendIv.performClick()
        // A non-null animation on the input row shows that the shake started.
        assertNotNull(home.binding.chatCl.animation)
        idle(200)
        assertEquals(R.id.homeFragment, activity.destination())

        home.binding.chatEt.setText("Why is the sky blue?")
        home.binding.sendIv.performClick()
        val chat = activity.screen<ChatFragment>()
        // first() throws if the signed-in user is missing from the backend state. One thread
        // proves that the question reached the server, not just the screen.
        waitUntil("the message reached the backend") {
            Backend.state().getAsJsonArray("users").map { it.asJsonObject }
                .first { it["id_str"].asString == userId }.getAsJsonArray("threads").size() == 1
        }
        // The chat list fills in asynchronously, so the test waits for the question text to appear
        // in one of its rows.
        waitUntil("the question in the chat") { "Why is the sky blue?" in texts(chat.binding.chatRv) }
    }

    @Test
    fun historyListsThreadsOrNoHistory_andOpensOneReadOnly() {
        val (activity, home) = home()
        home.binding.homeToolbar.historyIv.performClick()
        var history = activity.screen<HistoryFragment>()
        // The list must be an empty list, not null, before the empty state is checked. Until it
        // is, the empty views may not have been set up.
        waitUntil("the empty inbox") { AppData.sharedHistoryList.value?.isEmpty() == true }
        idle(100)
        assertEquals(View.VISIBLE, history.binding.noData.visibility)
        assertEquals("No conversations yet", history.binding.noDataTv.text.toString())
        assertEquals(View.GONE, history.binding.historyRv.visibility)

        // Posts a message straight through the repository from Koin, bypassing the UI, so the
        // backend holds one thread before the history is opened again.
        runBlocking {
            GlobalContext.get().get<BoardingRepository>()
                .sendMessage(SendMessageRequest(null, "How do rainbows form?", null, 0, null))
        }
        history.binding.backIv.performClick()
        // Opening the history again makes it load the new thread. The earlier HistoryFragment had
        // already shown the empty inbox.
        activity.screen<HomeFragment>().binding.homeToolbar.historyIv.performClick()
        history = activity.screen<HistoryFragment>()
        waitUntil("the thread row") { history.binding.historyRv.childCount == 1 }
        assertEquals(View.GONE, history.binding.noData.visibility)
        assertEquals("How do rainbows form?", texts(history.binding.historyRv).first())

        history.binding.historyRv.getChildAt(0).performClick()
        val chat = activity.screen<ChatFragment>()
        // The answer row is recognised by its "You asked" prefix, so the thread must load both the
        // question and the answer.
        waitUntil("the thread's question and answer") {
            texts(chat.binding.chatRv).let { "How do rainbows form?" in it && it.any { t -> t.startsWith("You asked") } }
        }
        // A thread opened from the history is read-only: the input row is hidden and only the
        // new-question button shows.
        assertEquals(View.GONE, chat.binding.chatCl.visibility)
        assertEquals(View.VISIBLE, chat.binding.newQuestionBtn.visibility)

        // A restore that succeeds there (only test code can say so here) starts a new
        // conversation: back to the history, which opens an empty chat.
        chat.parentFragmentManager.setFragmentResult("RESTORE", Bundle.EMPTY)
        // The reference check (!==) is needed because the new chat has the same class as the old
        // one. Only a different instance shows that a new conversation was opened.
        waitUntil("a new chat") { activity.navHost().childFragmentManager.primaryNavigationFragment.let { it is ChatFragment && it !== chat } }
        // An empty threadId means the new chat is not tied to any existing thread.
        assertEquals("", activity.screen<ChatFragment>().threadId)
    }

    @Test
    fun bannerAndCrownOpenTheirPaywalls_closingShowsTheInterstitial() {
        val (activity, home) = home()
        // A user who is not VIP sees the premium banner on home.
        assertEquals(View.VISIBLE, home.binding.premiumLayout.root.visibility)
        assertEquals("Go Premium: unlimited answers", home.binding.premiumLayout.bannerTv.text.toString())

        home.binding.premiumLayout.root.performClick()
        val ten = activity.sheet<PremiumTenSheet>()
        // The close control becomes visible only after a while, so clicking earlier would do
        // nothing.
        waitUntil("its close control") { ten.binding.closeIv.visibility == View.VISIBLE }
        ten.binding.closeIv.performClick()
        // Closing the sheet shows an AlertDialog as the interstitial. The test waits until that
        // dialog is the latest one and is showing.
        waitUntil("the ad") { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        val ad = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Ad", shadowOf(ad).title)
        ad.dismiss()
        // Once the ad is dismissed, the sheet goes away too and home is the destination again.
        waitUntil("the sheet closed") { activity.destination() == R.id.homeFragment }

        home.binding.homeToolbar.crownFl.performClick()
        val eleven = activity.sheet<PremiumElevenSheet>()
        // Checks the EXT1 value that the crown passes to PremiumElevenSheet inside its "data"
        // argument bundle.
        assertEquals("v11dc", eleven.arguments?.getBundle("data")?.getString("EXT1"))
    }

    @Test
    fun vipUserSeesNoBannerNorCrown() {
        val (_, home) = home()
        // No purchase succeeds here: the test alone marks the user VIP, as a settings reload
        // reporting vip_status would.
        val settings = AppData.settingModel!!
        // The shared settings object is changed in place. Pushing it through
        // sharedViewModel.setSettingModel is what makes the home observers run again.
        settings.user!!.data!!.vipStatus = true
        home.sharedViewModel.setSettingModel(settings)
        // Gives the observers time to hide the views before they are checked.
        idle(200)
        assertEquals(View.GONE, home.binding.premiumLayout.root.visibility)
        assertEquals(View.GONE, home.binding.homeToolbar.crownFl.visibility)
    }
}
