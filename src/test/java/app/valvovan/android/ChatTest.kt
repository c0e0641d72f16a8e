/*
 * Tests the chat screen end to end under Robolectric against the local backend that AppTest
 * starts. Each test signs in, launches MainActivity, clears any paywall sheet over home, types or
 * picks a question, then runs the main looper until the backend's reply shows among the drawn
 * rows. Checks read three sources: the visible texts of chatRv, the adapter's item list, and the
 * state and records the backend keeps, fetched through Backend. Repository calls made from the
 * test act on the backend outside the chat screen, as the same user elsewhere would.
 */
package app.valvovan.android

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.valvovan.android.network.BoardingRepository
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.CloseConversationRequest
import app.valvovan.android.network.models.HistoryRequest
import app.valvovan.android.network.models.SendMessageRequest
import app.valvovan.android.ui.home.ChatFragment
import app.valvovan.android.ui.home.HomeFragment
import app.valvovan.android.ui.home.adapter.ChatAdapter
import app.valvovan.android.ui.home.customView.NotificationView
import app.valvovan.android.util.PrefService
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl

class ChatTest : AppTest() {

    /** Signed in, launched, on home with the first paywall sheet (if shown) dismissed. */
    private fun home(signedIn: Boolean = false): MainActivity {
        // The stored session must exist before launch, since it sends the splash to home; callers
        // that already signed in to keep the returned Session pass true, so no second account is
        // made.
        if (!signedIn) signIn()
        val activity = launch().get()
        // Waits for home to be resumed rather than on top, because a paywall sheet may already
        // cover it.
        waitUntil("home resumed") { activity.navHost().childFragmentManager.fragments.any { it is HomeFragment && it.isResumed } }
        // Gives a sheet time to appear; the next line dismisses it only if the top fragment is a
        // DialogFragment.
        idle(300)
        (activity.top() as? DialogFragment)?.dismiss()
        // The dismissal is asynchronous, so the wait lasts until home itself is the top fragment.
        waitUntil("home on top") { activity.top() is HomeFragment }
        return activity
    }

    /** Types [question] in home's field and taps send: the chat opens with it. */
    private fun ask(activity: MainActivity, question: String): ChatFragment {
        (activity.top() as HomeFragment).binding.apply { chatEt.setText(question); sendIv.performClick() }
        // Navigation is asynchronous, and callers use the chat's binding, so the wait lasts until
        // the fragment has a view.
        waitUntil("the chat") { activity.chat()?.view != null }
        return activity.chat()!!
    }

    /**
     * Takes the first ChatFragment in the nav host's child manager, or null while there is none.
     */
    private fun MainActivity.chat() = navHost().childFragmentManager.fragments.filterIsInstance<ChatFragment>().firstOrNull()

    /**
     * Goes through AppTest.texts, so only visible, non-blank texts of the laid-out rows count.
     */
    private fun ChatFragment.rows() = texts(binding.chatRv)

    /**
     * The reply echoes the question, so an earlier answer cannot end the wait; for "Why is the sky
     * blue?" a row must start with You asked: "Why is the sky blue?" and end with the fixed
     * closing sentence.
     */
    private fun ChatFragment.waitAnswer(question: String) =
        waitUntil("the answer to $question") { rows().any { it.startsWith("You asked: \"$question\"") && it.endsWith("no AI model is behind it.)") } }

    /**
     * The last laid-out child of the list, which the tests treat as the newest message row.
     */
    private fun ChatFragment.lastRow() = binding.chatRv.let { it.getChildAt(it.childCount - 1) }

    private fun ChatFragment.lastAnswer() = lastRow().findViewById<TextView>(R.id.botTv).text.toString()

    /**
     * The adapter's model list, which also holds the writing placeholder, apart from what has been
     * drawn.
     */
    private val ChatFragment.items get() = (binding.chatRv.adapter as ChatAdapter).items

    /**
     * Tests call the app's repository from Koin directly to change the backend outside the chat
     * screen.
     */
    private fun repository() = GlobalContext.get().get<BoardingRepository>()

    @Test
    fun typedQuestionIsAnsweredInTheBotRowOfItsThreadOnly() {
        // Signs in here rather than in home() so the user's id is at hand for the backend's
        // records.
        val user = signIn().newSettings.user!!.data!!.idStr
        val activity = home(signedIn = true)
        val chat = ask(activity, "Why is the sky blue?")
        chat.waitAnswer("Why is the sky blue?")
        // The first answer runs the review; its completion reports rate_us_offer_accepted once.
        waitUntil("rate us recorded") { Backend.records(user).getAsJsonArray("rate_us")?.size() == 1 }
        assertEquals("chat_detail", Backend.records(user).getAsJsonArray("rate_us")[0].asJsonObject["from_source"].asString)

        // A follow-up typed in the chat: the user's row and the writing placeholder at once,
        // then the answer in that placeholder's place, in the same thread.
        chat.binding.chatEt.setText("How do rainbows form?")
        chat.binding.sendIv.performClick()
        // The field is cleared at once, before any reply arrives.
        assertEquals("", chat.binding.chatEt.text.toString())
        // The last two items are the user's row followed by the bot placeholder with _isWriting
        // set.
        chat.items.takeLast(2).let { (mine, bot) ->
            assertTrue(mine.isFromMe && mine.message == "How do rainbows form?" && bot._isWriting == true && !bot.isFromMe)
        }
        chat.waitAnswer("How do rainbows form?")
        assertTrue(chat.rows().last().startsWith("You asked: \"How do rainbows form?\""))
        val threads = Backend.state().getAsJsonArray("users").map { it.asJsonObject }
            .first { it["id_str"].asString == user }.getAsJsonArray("threads")
        // One thread means the follow-up joined the first conversation; four messages are two
        // questions plus two answers.
        assertEquals(1, threads.size())
        assertEquals(4, threads[0].asJsonObject["messages"].asInt)
        // The second answer adds no rate_us record.
        assertEquals(1, Backend.records(user).getAsJsonArray("rate_us").size())

        // The same user asks on another device: those socket events reach the app but belong to
        // another thread, so the chat's rows stay as they were.
        val rows = chat.rows()
        // With an empty thread id the backend puts the message in a thread whose id the reply
        // carries.
        val other = runBlocking { repository().sendMessage(SendMessageRequest("", "Plan a trip to Rome", "other-device", 0, null)) }
        val otherThread = (other as Resource.Success).data!!.data.thread.threadId
        // Waiting on the socket view model proves the other thread's finished event reached the
        // app before the rows are compared.
        waitUntil("the other thread's answer over the socket") {
            (chat.socketViewModel.receivedFinished.value as? Resource.Success)?.data?.data?.threadIdStr == otherThread
        }
        // Gives any row update from that event time to run.
        idle(300)
        assertEquals(rows, chat.rows())
    }

    @Test
    fun suggestedQuestionIsSentLikeATypedOne() {
        val activity = home()
        // A new conversation, opened as HomeFragment's START_CONVERSATION does: the samples list.
        activity.navHost().navController.navigate(R.id.chatFragment, bundleOf(ChatFragment.THREAD_ID to ""))
        waitUntil("the chat") { activity.chat()?.view != null }
        val chat = activity.chat()!!
        // The samples list fills asynchronously once the chat opens with an empty thread id.
        waitUntil("the samples") { texts(chat.binding.chatStartRv).isNotEmpty() }
        // Every row is one question of the first sample group in the settings model, in order.
        assertEquals(AppData.settingModel!!.localizations!!.samples!![0].questions, texts(chat.binding.chatStartRv))

        // Child 1 is the second shown option.
        val option = chat.binding.chatStartRv.getChildAt(1) as TextView
        assertEquals("What is inflation in simple words?", option.text)
        option.performClick()
        // Picking an option hides the samples list at once.
        assertEquals(View.GONE, chat.binding.chatStartRv.visibility)
        chat.waitAnswer("What is inflation in simple words?")
        assertTrue("What is inflation in simple words?" in chat.rows())
    }

    @Test
    fun copiedAnswerIsOnTheClipboardWithABanner() {
        val activity = home()
        val chat = ask(activity, "Write a short poem about autumn")
        chat.waitAnswer("Write a short poem about autumn")
        // The expected clipboard text is the full model message of the last item, not a row's
        // drawn text.
        val answer = chat.items.last().message!!
        chat.lastRow().findViewById<View>(R.id.copyIv).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(answer, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Lets the banner be added to the window.
        idle(100)
        // Banners are looked up among the views added through this activity's WindowManager, and
        // exactly one text is expected.
        val banners = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.filterIsInstance<NotificationView>()
        assertEquals(listOf("Copied to clipboard"), banners.flatMap { texts(it) })
    }

    @Test
    fun regenerateIsForVipAndOpensThePaywallForOthers() {
        val activity = home()
        val chat = ask(activity, "Why is the sky blue?")
        chat.waitAnswer("Why is the sky blue?")
        // A lambda, so each call looks the button up again in whichever row is last at that
        // moment.
        val regenerate = { chat.lastRow().findViewById<TextView>(R.id.regenerateTv) }
        // A user without VIP sees no regenerate button under a freshly answered question.
        assertEquals(View.GONE, regenerate().visibility)

        // VIP comes only from the backend's vip_status; here test code puts in a settings model
        // that has it, as the backend would answer for a subscriber.
        val backendModel = AppData.settingModel!!
        // Only vipStatus changes; the user and its data are copied so the rest of the model stays
        // as the backend sent it.
        AppData.setSettingModel(backendModel.copy(user = backendModel.user!!.copy(data = backendModel.user!!.data!!.copy(vipStatus = true))))
        chat.binding.chatEt.setText("How do rainbows form?")
        chat.binding.sendIv.performClick()
        chat.waitAnswer("How do rainbows form?")
        waitUntil("regenerate once the answer is finished") { regenerate().visibility == View.VISIBLE }
        assertEquals("Regenerate response", regenerate().text)
        regenerate().performClick()
        // Right after the click, the last item is a writing placeholder again.
        assertTrue(chat.items.last()._isWriting == true)
        waitUntil("the regenerated answer") { chat.lastAnswer().startsWith("Another take (version 2)") }
        val thread = chat.threadId!!
        // The backend's history must end with the regenerated text, showing it was stored and not
        // only drawn.
        val history = runBlocking { repository().chatHistory(HistoryRequest(thread)) } as Resource.Success
        assertTrue(history.data!!.data.messages!!.last().message!!.startsWith("Another take (version 2)"))

        // A user without VIP gets the button only on a thread opened from history (shown at its
        // first bind), and it opens the paywall instead of regenerating.
        AppData.setSettingModel(backendModel)
        activity.navHost().navController.navigate(R.id.chatFragment, bundleOf(ChatFragment.THREAD_ID to thread))
        // Waits for a chat instance other than the first one that has drawn rows.
        waitUntil("the thread from history") { activity.chat()?.takeIf { it !== chat }?.rows()?.isNotEmpty() == true }
        activity.chat()!!.lastRow().findViewById<TextView>(R.id.regenerateTv).performClick()
        // Any fragment from the premium package on top counts as the paywall.
        waitUntil("the paywall") { activity.top()?.javaClass?.name?.startsWith("app.valvovan.android.ui.premium.") == true }
        // Leaves time for a regenerate request, if one were sent, before history is checked.
        idle(500)
        val after = runBlocking { repository().chatHistory(HistoryRequest(thread)) } as Resource.Success
        // History still ends with version 2, so the click from a user without VIP regenerated
        // nothing.
        assertTrue(after.data!!.data.messages!!.last().message!!.startsWith("Another take (version 2)"))
    }

    /** The rate the engine will speak at (TextToSpeech keeps it as rate x 100 in its params). */
    private fun TextToSpeech.rate() =
        (TextToSpeech::class.java.getDeclaredField("mParams").apply { isAccessible = true }.get(this) as Bundle).get("rate").toString().toFloat()

    @Test
    @Config(qualifiers = "de")
    fun answersAreReadAloudInTheirLanguageWithMuteAndSpeed() {
        val activity = home()
        val chat = ask(activity, "Why is the sky blue?")
        // A var, because the engine is replaced when the chat's view is recreated later.
        var tts = shadowOf(chat.textToSpeech)
        // The init listener is called by hand with SUCCESS so the chat's init callback runs.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        chat.waitAnswer("Why is the sky blue?")
        // Muted at first (volumeClose defaults to true): nothing is spoken.
        assertEquals(null, tts.lastSpokenText)
        // While muted, the speed label is hidden.
        assertEquals(View.GONE, chat.binding.speedTv.visibility)

        // Unmuting stores volumeClose as false and shows the speed, starting at 1x.
        chat.binding.volumeIv.performClick()
        assertEquals(false, GlobalContext.get().get<PrefService>().volumeClose)
        assertEquals("1x", chat.binding.speedTv.text)
        chat.binding.chatEt.setText("How do rainbows form?")
        chat.binding.sendIv.performClick()
        chat.waitAnswer("How do rainbows form?")
        // The spoken text is the full message of the last item.
        waitUntil("the answer spoken") { tts.lastSpokenText == chat.items.last().message }
        assertEquals(Locale("de"), tts.currentLanguage)

        // Params keep the rate times 100, so 1x reads as 100 and divides to 1.0.
        assertEquals(1.0f, chat.textToSpeech!!.rate() / 100)
        // Each click moves one step through the cycle 1x, 1.5x, 2x and back to 1x; for example,
        // 1.5x stores 150.
        for ((label, rate) in listOf("1.5x" to 1.5f, "2x" to 2.0f, "1x" to 1.0f)) {
            chat.binding.speedTv.performClick()
            assertEquals(label, chat.binding.speedTv.text)
            assertEquals(rate, chat.textToSpeech!!.rate() / 100)
        }

        // Another screen over the chat and back: its new view shows the conversation, and its
        // new engine speaks at the speed the label keeps.
        chat.binding.speedTv.performClick()
        // The click above set 1.5x; opening history destroys the chat's view while the fragment
        // stays in the back stack.
        activity.navHost().navController.navigate(R.id.historyFragment)
        waitUntil("the chat's view gone") { chat.view == null }
        activity.navHost().navController.popBackStack()
        waitUntil("the conversation in the chat's new view") { chat.view != null && chat.rows().any { it.startsWith("You asked") } }
        assertEquals("1.5x", chat.binding.speedTv.text)
        assertEquals(1.5f, chat.textToSpeech!!.rate() / 100)
        // The new view came with a new engine, so its shadow is taken again.
        tts = shadowOf(chat.textToSpeech)

        chat.binding.volumeIv.performClick()
        assertEquals(true, GlobalContext.get().get<PrefService>().volumeClose)
        // Muting stops speech in progress at once.
        assertTrue(tts.isStopped)
        assertEquals(View.GONE, chat.binding.speedTv.visibility)
        // Cleared so the null check below shows that nothing was spoken after muting.
        tts.clearLastSpokenText()
        chat.binding.chatEt.setText("Plan a three-day trip to Rome")
        chat.binding.sendIv.performClick()
        chat.waitAnswer("Plan a three-day trip to Rome")
        idle(300)
        assertEquals(null, tts.lastSpokenText)
        // Muted too, the engine goes with the chat's view.
        activity.navHost().navController.navigate(R.id.historyFragment)
        waitUntil("the chat's view gone") { chat.view == null }
        // The engine is shut down with the view, even while muted.
        assertTrue(tts.isShutdown)
    }

    @Test
    fun widgetMicrophoneRecognisesSpeechAndSendsIt() {
        signIn()
        // The widget's tap opens MainActivity with its action; home then opens the chat with
        // MICROPHONE=true.
        val widgetTap = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction("app.valvovan.android.ui.widget.action.ACTION_WIDGET_CLICK").putExtra("EXTRA_ID", "test")
        // Built from the widget intent instead of the launcher one, so home opens the chat by
        // itself.
        val activity = Robolectric.buildActivity(MainActivity::class.java, widgetTap).setup().get()
        waitUntil("the chat") { activity.chat()?.view != null }
        val chat = activity.chat()!!
        // The speech panel is shown because the chat was opened for the microphone.
        assertEquals(View.VISIBLE, chat.binding.speechCl.visibility)

        chat.binding.speakIv.performClick()
        // Tapping the microphone starts the recognizer for a result, which is captured here
        // instead of run.
        val recognizer = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.action)
        assertEquals(Locale.getDefault().toLanguageTag(), recognizer.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Two candidates are returned; only the first becomes the user's row.
        shadowOf(activity).receiveResult(recognizer, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("What is inflation in simple words?", "what is inflation")))
        idle(100)
        assertEquals("What is inflation in simple words?", chat.rows().last())
        // The recognised text waits for an explicit send.
        assertEquals(View.VISIBLE, chat.binding.speakSendIv.visibility)

        chat.binding.speakSendIv.performClick()
        chat.waitAnswer("What is inflation in simple words?")
        // After sending, the microphone button is back.
        assertEquals(View.VISIBLE, chat.binding.speakIv.visibility)
    }

    @Test
    fun screenshotOfTheConversationIsShared() {
        val activity = home()
        val chat = ask(activity, "Why is the sky blue?")
        chat.waitAnswer("Why is the sky blue?")
        chat.binding.ssShareFl.performClick()
        // The share intent is captured instead of started.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        val image = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The image in the stream is the toolbar, the conversation and the bottom bar, stacked.
        val shot = activity.contentResolver.openInputStream(image)!!.use { BitmapFactory.decodeStream(it) }
        // The bitmap's height is the sum of the three parts, for example 120 + 900 + 80 = 1100,
        // and its width is that of the top bar.
        chat.binding.apply {
            assertEquals(fakeTop.width, shot.width)
            assertEquals(fakeTop.height + chatRv.height + fakeBottom.height, shot.height)
        }
    }

    /**
     * Searches the threads of all users; first throws if no thread has this id.
     */
    private fun threadClosed(thread: String) = Backend.state().getAsJsonArray("users").flatMap { it.asJsonObject.getAsJsonArray("threads") }
        .map { it.asJsonObject }.first { it["thread_id"].asString == thread }["is_closed"].asBoolean

    @Test
    fun closedConversationLocksInputUntilARewardedAdOrOffersThePaywall() {
        val activity = home()
        val chat = ask(activity, "Why is the sky blue?")
        chat.waitAnswer("Why is the sky blue?")
        // The thread id is needed to read the backend's closed flag.
        val thread = chat.threadId!!
        // The conversation is closed on the backend (as on another device) while the chat is open.
        runBlocking { repository().closeConversation(CloseConversationRequest(threadId = thread)) }
        chat.binding.chatEt.setText("How do rainbows form?")
        chat.binding.sendIv.performClick()
        // Sending into the closed thread yields the conversation_ended text as the last answer.
        waitUntil("conversation_ended") { chat.lastAnswer().startsWith("This conversation has ended") }
        assertEquals(View.VISIBLE, chat.binding.newQuestionBtn.visibility)
        // Input stays disabled while the conversation is closed.
        assertFalse(chat.binding.chatEt.isEnabled)

        // New question -> the reward dialog -> the rewarded ad -> reward/request -> input reopens.
        chat.binding.newQuestionBtn.performClick()
        // The latest dialog is the reward offer that New question opened.
        val reward = ShadowDialog.getLatestDialog()
        assertEquals("Watch an ad to continue", reward.findViewById<TextView>(R.id.dialogDoneTv).text)
        reward.findViewById<View>(R.id.dialogDone).performClick()
        // The rewarded ad shows as an alert dialog titled Ad, and its positive button completes
        // the reward.
        val ad = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Ad", shadowOf(ad).title)
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("input reopened") { chat.binding.chatEt.isEnabled }
        assertEquals(View.GONE, chat.binding.newQuestionBtn.visibility)
        // The reward reopened the thread on the backend as well.
        assertFalse(threadClosed(thread))
        // conversation_ended of another thread of the same user leaves this chat open.
        val other = runBlocking {
            // The other thread is made, closed and written to again, which makes the backend send
            // an error for that thread.
            val id = (repository().sendMessage(SendMessageRequest("", "Plan a trip", "other-device", 0, null)) as Resource.Success).data!!.data.thread.threadId
            repository().closeConversation(CloseConversationRequest(threadId = id))
            repository().sendMessage(SendMessageRequest(id, "Plan a trip again", "other-device", 0, null))
            id
        }
        // Only once that error has reached the app is the chat's input checked.
        waitUntil("the other thread's error") { (chat.socketViewModel.receivedError.value as? Resource.Success)?.data?.data?.threadIdStr == other }
        idle(200)
        assertTrue(chat.binding.chatEt.isEnabled)

        // Leaving now asks with the plain dialog; confirming closes the conversation again.
        activity.onBackPressedDispatcher.onBackPressed()
        // This dialog puts the leave label on dialogDone, unlike the one in the test below.
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("Yes, leave", confirm.findViewById<TextView>(R.id.dialogDone).text)
        confirm.findViewById<View>(R.id.dialogDone).performClick()
        waitUntil("home") { activity.top() is HomeFragment }
        // Leaving closes the conversation on the backend again, which is polled.
        waitUntil("close_conversation") { threadClosed(thread) }

        // Reopened from history, the closed thread stays locked; with no rewarded video offered
        // there, a non-VIP user gets the chat paywall (landing_for_chat_detail = v8).
        activity.navHost().navController.navigate(R.id.chatFragment, bundleOf(ChatFragment.THREAD_ID to thread))
        waitUntil("the thread from history") { activity.chat()?.view != null }
        val locked = activity.chat()!!
        // Reopened from history, the closed thread's input is disabled from the start.
        assertFalse(locked.binding.chatEt.isEnabled)
        locked.binding.newQuestionBtn.performClick()
        // The chat paywall sheet is a navigation destination, so it is waited for by its id.
        activity.waitFor(R.id.premiumEightSheet)
    }

    @Test
    fun leavingAStartedChatAsksAndConfirmingClosesTheConversation() {
        val activity = home()
        // Nothing started yet: back leaves at once.
        activity.navHost().navController.navigate(R.id.chatFragment, bundleOf(ChatFragment.THREAD_ID to ""))
        waitUntil("the chat") { activity.chat()?.view != null }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("home") { activity.top() is HomeFragment }
        // A dialog left over from earlier can exist, so only a shown one fails the check; null
        // counts as none.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)

        val chat = ask(activity, "Why is the sky blue?")
        chat.waitAnswer("Why is the sky blue?")
        val thread = chat.threadId!!
        // The toolbar's back button asks first, just as system back does once a message has been
        // sent.
        chat.binding.backIv.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("Are you sure?", confirm.findViewById<TextView>(R.id.dialogTitle).text)
        // The chat stays the destination while the dialog is open.
        assertEquals(R.id.chatFragment, activity.destination())
        // Here the leave label sits on dialogCancel, and tapping it confirms leaving.
        confirm.findViewById<TextView>(R.id.dialogCancel).apply { assertEquals("Yes, leave", text) }.performClick()
        waitUntil("home") { activity.top() is HomeFragment }
        // Confirming closes the conversation on the backend, which is polled.
        waitUntil("close_conversation") { threadClosed(thread) }
    }
}
