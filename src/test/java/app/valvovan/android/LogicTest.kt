/*
 * Walks logic templates from the home list, through the pages of LogicSheet, to the chat, and
 * checks the rules of each kind of picker page. Each test starts with home() and taps a logic row
 * by its title. It fills the pages it gets from page(), moves on with next(), and ends in
 * chatShows(), which waits for the echoed question and the closing NOTE in the chat. reopen()
 * destroys the activity and launches it again for the same user, so a test can check that answers
 * stored by the last run prefill the pages. Pages are looked up in the sheet's child fragment
 * manager by the tag "f" plus the pager's current item. Most steps idle past the Next button's
 * one-second single-click window.
 */
package app.valvovan.android

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.ui.home.HomeFragment
import app.valvovan.android.ui.logic.DatePickerFragment
import app.valvovan.android.ui.logic.EmailGeneratorSheet
import app.valvovan.android.ui.logic.GenderPickerFragment
import app.valvovan.android.ui.logic.LanguagePickerFragment
import app.valvovan.android.ui.logic.LanguageSelectionFragment
import app.valvovan.android.ui.logic.LogicSheet
import app.valvovan.android.ui.logic.MonthPickerFragment
import app.valvovan.android.ui.logic.NumberSliderFragment
import app.valvovan.android.ui.logic.TextFragment
import app.valvovan.android.ui.logic.TextPickerFragment
import app.valvovan.android.ui.logic.ZodiacBothFragment
import app.valvovan.android.ui.logic.ZodiacSignFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import sh.tyy.wheelpicker.core.BaseWheelPickerView
import java.time.LocalDate

/** Logic templates from the home list to the chat, and the rules of each picker page. */
class LogicTest : AppTest() {

    @Test
    fun logicWithoutQuestionsOpensChatWithAnswer() {
        val activity = home()
        // A logic with no question pages skips the sheet and goes straight to the chat.
        activity.tapLogic("Random fact")
        // The question sent is the logic's title followed by its prompt.
        activity.chatShows("Random fact. Tell me a surprising fact.")
    }

    @Test
    fun logicSheetSendsEveryPageAnswerAndChatShowsIt() {
        val activity = home()
        activity.tapLogic("Birthday message")
        activity.page<DatePickerFragment>().apply {
            // The month is zero-based: (1990, 4, 12) comes out in the chat as 1990-05-12.
            binding.datePickerView.setDate(1990, 4, 12)
            next(this)
        }
        activity.page<GenderPickerFragment>().apply {
            binding.femaleLl.performClick()
            next(this)
        }
        activity.page<TextFragment>().apply {
            binding.textEt.setText("Ann")
            next(this)
        }
        // Each page's answer goes out as "label: value". Answers are joined by "; " and the last
        // one ends with a period.
        activity.chatShows("When were you born?: 1990-05-12; Who is the message for?: female; Their name: Ann.")
    }

    @Test
    fun emailGeneratorNeedsAllSevenFieldsThenSends() {
        val activity = home()
        activity.tapLogic("Email generator")
        // The email generator opens its own sheet instead of a LogicSheet, so it is reached
        // through top().
        val sheet = activity.top() as EmailGeneratorSheet
        // Waits past the write button's single-click window before the first tap.
        idle(1100)
        val fill = with(sheet.binding) {
            // Six fill steps, one per field. The seventh field, the length, is filled only after
            // the loop.
            listOf({ fromNameEt.setText("Ann") }, { toNameEt.setText("Bob") }, { mainIdeaEt.setText("Project delay") },
                { tapRow(audienceRv, "Manager") }, { tapRow(toneRv, "Formal") }, { tapRow(intentRv, "Request") })
        }
        // On the first pass no field is filled. On the last pass five are filled and the sixth is
        // being filled after the tap.
        for (step in fill) { // each field left empty is refused: the sheet stays, nothing is sent
            sheet.binding.writeBtn.performClick()
            idle(1100)
            assertSame(sheet, activity.top())
            step()
        }
        // With six of the seven fields filled, writing is still refused because the length is
        // missing.
        sheet.binding.writeBtn.performClick()
        idle(1100)
        assertSame(sheet, activity.top())
        // Zero threads at the backend proves that none of the refused taps sent anything.
        assertEquals(0, threads())
        tapRow(sheet.binding.lengthRv, "Short")
        sheet.binding.writeBtn.performClick()
        activity.chatShows("From: Ann; To: Bob; Main idea: Project delay; Audience: Manager; Tone: Formal; Intent: Request; Length: Short.")
    }

    /** get_date range and default, answers required on gender/text/zodiac/month, "MM", prefill without wiping. */
    @Test
    fun dateGenderTextZodiacMonthRulesAndPrefillNextTime() {
        var activity = home()
        // Gives the ISO date n years before today, the format that selectedDate uses.
        val minusYears = { n: Long -> LocalDate.now().minusYears(n).toString() }
        activity.tapLogic("Birthday message")
        activity.page<DatePickerFragment>().apply {
            assertEquals(minusYears(18), selectedDate) // default: 18 years ago
            // The year of the latest allowed date. If today falls in year Y, the latest allowed
            // date is in year Y-18.
            val max = minusYears(18).substring(0, 4).toInt()
            // December 31 of year Y-18 lies after today's date 18 years back, except when today is
            // itself December 31, so the picker holds it at the latest allowed date.
            binding.datePickerView.setDate(max, 11, 31) // later than 18 years ago: held at it
            assertEquals(minusYears(18), selectedDate)
            // (Y-18)-82 is Y-100, so January 1 of that year lies before the earliest allowed date
            // and is held at exactly 100 years ago.
            binding.datePickerView.setDate(max - 82, 0, 1) // earlier than 100 years ago: held at it
            assertEquals(minusYears(100), selectedDate)
            // Month 1 is February, so the chat shows 1985-02-28.
            binding.datePickerView.setDate(1985, 1, 28)
            next(this)
        }
        activity.page<GenderPickerFragment>().apply {
            // The gender page has no default, so Next must be refused until a choice is made.
            activity.refusedOn(this)
            binding.maleLl.performClick()
            next(this)
        }
        activity.page<TextFragment>().apply {
            activity.refusedOn(this)
            binding.textEt.setText("Bo")
            next(this)
        }
        val birthday = "When were you born?: 1985-02-28; Who is the message for?: male; Their name: Bo."
        activity.chatShows(birthday)

        // A new activity for the same user, so that the birthday answers are stored before the
        // next logic.
        activity = reopen()
        activity.tapLogic("Monthly horoscope")
        activity.page<ZodiacSignFragment>().apply {
            activity.refusedOn(this)
            tapRow(binding.zodiacRv, "Leo")
            next(this)
        }
        activity.page<MonthPickerFragment>().apply {
            activity.refusedOn(this) // no month until the wheel is moved
            // The month wheel is the middle picker of the date picker view. Its first child is the
            // wheel whose selected index is moved.
            val months = binding.datePickerView.findViewById<ViewGroup>(sh.tyy.wheelpicker.R.id.mid_picker)
            (months.getChildAt(0) as BaseWheelPickerView).setSelectedIndex(1)
            // Index 1 becomes the two-digit month "02", which the chat spells as February.
            assertEquals("02", selectedDate)
            next(this)
        }
        activity.chatShows("Your sign: Leo; Which month?: February.")

        // Next time every page opens with the answer given: Next alone sends it again.
        activity = reopen()
        activity.tapLogic("Monthly horoscope")
        // Next alone passes the zodiac page, because Leo was stored on the last run.
        next(activity.page<ZodiacSignFragment>())
        assertEquals("02", activity.page<MonthPickerFragment>().selectedDate)
        (activity.top() as LogicSheet).dismiss()
        // Lets the dismissal finish before the next logic row is tapped on home.
        idle(500)
        activity.tapLogic("Birthday message")
        next(activity.page<DatePickerFragment>())
        next(activity.page<GenderPickerFragment>())
        // The stored name comes back in the text field instead of an empty field.
        assertEquals("Bo", activity.page<TextFragment>().binding.textEt.text.toString())
        next(activity.page<TextFragment>())
        activity.chatShows(birthday)

        // Leaving the date page within its first half second: its late task finds the page gone.
        val crashes = mutableListOf<Throwable>()
        // The previous handler is saved so the finally block can put it back for the other tests.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects uncaught exceptions from any thread during the check, instead of letting them
        // end the test run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            activity = reopen()
            activity.tapLogic("Birthday message")
            // Waits only until the date page is current, skipping page()'s 1.1-second idle, so the
            // sheet is dismissed within the page's first half second.
            waitUntil("the date page") { activity.currentPage() is DatePickerFragment }
            (activity.top() as LogicSheet).dismiss()
            idle(100)
            // Real sleep time lets the page's delayed task come due. The idle calls around it run
            // the main-looper work before and after.
            Thread.sleep(700)
            idle(100)
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            // Restores the saved handler even when an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /** data_picker wheel default and move, data_table list, text_picker, number_slider range/default, prefill. */
    @Test
    fun wheelListTextPickerAndSliderRulesAndPrefillNextTime() {
        var activity = home()
        activity.tapLogic("Translate")
        activity.page<TextFragment>().apply {
            binding.textEt.setText("Good morning")
            next(this)
        }
        activity.page<LanguagePickerFragment>().apply {
            // The language wheel starts on its third value, index 2.
            assertEquals(2, binding.customPickerView.selectedIndex) // default: the third value
            // Index 1 is English, which appears as the "From language" in the chat below.
            binding.customPickerView.setSelectedIndex(1)
            next(this)
        }
        activity.page<LanguageSelectionFragment>().apply {
            val rows = binding.languageRv // each row with its image, loaded from the backend's address
            // The language rows are counted only once every flag image has loaded, so the test
            // waits for that first.
            waitUntil("the row images") { rows.childCount > 0 && rows.children.all { it.findViewById<ImageView>(R.id.flagIv).drawable != null } }
            activity.refusedOn(this)
            // The target language has no default, so Next was refused until a row was tapped here.
            tapRow(binding.languageRv, "Turkish")
            next(this)
        }
        val translate = "Text to translate: Good morning; From language: English; To language: Turkish."
        activity.chatShows(translate)

        activity = reopen()
        activity.tapLogic("Essay writer")
        activity.page<TextPickerFragment>().apply {
            // The text picker page has no default choice, so Next is refused first.
            activity.refusedOn(this)
            tapRow(binding.textPickerRv, "Narrative")
            next(this)
        }
        activity.page<NumberSliderFragment>().apply {
            // min 100, max 1000, default 300: the bar runs 0..900 and starts at 200
            assertEquals(900, binding.previewSeekBar.max)
            assertEquals(200, binding.previewSeekBar.progress)
            // Progress 650 plus the minimum of 100 gives the 750 words that the chat shows.
            binding.previewSeekBar.progress = 650
            next(this)
        }
        activity.chatShows("Kind of essay: Narrative; How many words?: 750 words.")

        activity = reopen()
        activity.tapLogic("Essay writer")
        next(activity.page<TextPickerFragment>())
        // The stored 650 comes back as the slider's starting progress instead of the default 200.
        assertEquals(650, activity.page<NumberSliderFragment>().binding.previewSeekBar.progress)
        (activity.top() as LogicSheet).dismiss()
        idle(500)
        activity.tapLogic("Translate")
        // Every page of Translate comes back filled: the text, the source language at index 1, and
        // the chosen target language.
        assertEquals("Good morning", activity.page<TextFragment>().binding.textEt.text.toString())
        next(activity.page<TextFragment>())
        assertEquals(1, activity.page<LanguagePickerFragment>().binding.customPickerView.selectedIndex)
        next(activity.page<LanguagePickerFragment>())
        next(activity.page<LanguageSelectionFragment>())
        activity.chatShows(translate)
    }

    /** both_zodiac: both signs are needed; they go out as id and id2. */
    @Test
    fun bothZodiacNeedsBothSignsAndSendsThemAsIdAndId2() {
        val activity = home()
        activity.tapLogic("Love match")
        activity.page<ZodiacBothFragment>().apply {
            // With neither sign chosen, Next is refused.
            activity.refusedOn(this)
            tapRow(binding.yourZodiacRv, "Leo")
            // One sign is not enough: Next is still refused until the partner's sign is tapped
            // too.
            activity.refusedOn(this)
            tapRow(binding.partnerZodiacRv, "Aries")
            next(this)
        }
        activity.chatShows("Your sign: Leo; Your partner's sign: Aries.")
    }

    // ---- the app as a user reaches it

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Filled by home() on the first launch and kept across reopen(). threads() uses it to find
     * this user's record at the backend.
     */
    private var userId = ""

    /** Home with its logic list loaded, the first paywall sheet dismissed. */
    private fun home(signedIn: Boolean = false): MainActivity {
        // reopen() passes signedIn = true, so the same session and userId carry over instead of a
        // new sign-in.
        if (!signedIn) userId = signIn().newSettings.user?.data?.idStr.orEmpty()
        // Each launch replaces the controller. reopen() destroys the old activity first, so only
        // one is alive.
        controller = launch()
        val activity = controller.get()
        activity.waitFor(R.id.homeFragment)
        // A missing adapter counts as zero items. The wait ends once the logic list has at least
        // one row.
        waitUntil("the logic list") { (activity.homeFragment().binding.logicRv.adapter?.itemCount ?: 0) > 0 }
        idle(300)
        (activity.top() as? DialogFragment)?.dismiss()
        idle(300)
        return activity
    }

    /** The app opened again later, with the answers it stored. */
    private fun reopen(): MainActivity {
        // Takes the current activity through pause, stop and destroy before the next one launches.
        controller.pause().stop().destroy()
        return home(signedIn = true)
    }

    /**
     * Counts this user's threads in the backend state. first() throws if no user has the stored
     * id_str.
     */
    private fun threads() = Backend.state().getAsJsonArray("users").map { it.asJsonObject }
        .first { it["id_str"].asString == userId }.getAsJsonArray("threads").size()

    /**
     * Searches the nav host's fragments by type, so HomeFragment is found even while a sheet is
     * over it. first() throws if none exists.
     */
    private fun MainActivity.homeFragment() =
        navHost().childFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    private fun MainActivity.tapLogic(title: String) {
        tapRow(homeFragment().binding.logicRv, title)
        // Gives the tap time to open a sheet or navigate before the caller looks for a page.
        idle(300)
    }

    /** Scrolls [rv] to the row showing [text] and taps it. */
    private fun tapRow(rv: RecyclerView, text: String) {
        // Walks the adapter positions rather than the laid-out children, scrolling to each one so
        // that rows off screen get bound.
        for (i in 0 until (rv.adapter?.itemCount ?: 0)) {
            rv.scrollToPosition(i)
            idle(100)
            // A position whose view holder is not bound yet is skipped.
            val row = rv.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            // Clicks the first view with a click listener inside the row, because the listener may
            // sit on a child instead of the row itself. The `!!` fails the test when the row has
            // none.
            if (text in texts(row)) return clickable(row)!!.let { it.performClick(); idle(100) }
        }
        // Fails with the RecyclerView's resource entry name, so the message shows which list
        // lacked the text.
        throw AssertionError("no row '$text' in ${rv.resources.getResourceEntryName(rv.id)}")
    }

    /**
     * Searches depth first: the view itself if it has a listener, otherwise the first descendant
     * in child order that has one, or null.
     */
    private fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /**
     * Null when the top fragment is not a LogicSheet, or when the pager has no fragment with that
     * tag yet.
     */
    private fun MainActivity.currentPage(): Fragment? = (top() as? LogicSheet)?.let {
        it.childFragmentManager.findFragmentByTag("f${it.binding.pager.currentItem}")
    }

    /** The logic sheet's current page, once shown (and a date page once its wheel has its range). */
    private inline fun <reified T : Fragment> MainActivity.page(): T {
        waitUntil("page ${T::class.simpleName}") {
            val page = currentPage()
            // A date page counts as shown only once its wheel has a maxDate, meaning its range has
            // been set.
            page is T && page.isResumed && (page !is DatePickerFragment || page.binding.datePickerView.maxDate != null)
        }
        idle(1100) // past the Next button's single-click window
        return currentPage() as T
    }

    private fun next(page: Fragment) {
        // requireView() throws if the page has no view. Each page's Next button is found by the
        // shared id nextBtn.
        page.requireView().findViewById<View>(R.id.nextBtn).performClick()
        idle(100)
    }

    /** Next on a page without an answer: the sheet stays on it. */
    private fun MainActivity.refusedOn(page: Fragment) {
        next(page)
        // Allows more than enough time for any page change before the test checks that the same
        // page instance is still current.
        idle(1000)
        assertSame(page, currentPage())
    }

    /** The chat, once the sheet has closed, showing the question and the whole streamed answer. */
    private fun MainActivity.chatShows(question: String) {
        waitFor(R.id.chatFragment)
        // Kept outside the wait, so a failure can report what the chat last showed.
        var shown = ""
        // A timeout from waitUntil is rethrown as an AssertionError that carries the chat's last
        // text, with the timeout as its cause.
        runCatching {
            waitUntil("the answer") {
                shown = texts(top()!!.requireView()).joinToString("\n")
                "You asked: \"" in shown && question in shown && NOTE in shown
            }
        }.onFailure { throw AssertionError("the chat shows:\n$shown", it) }
        // The sheet must be gone: nothing over the chat may be a DialogFragment.
        assertTrue(top() !is DialogFragment)
    }

    private companion object {
        /**
         * The closing line that chatShows() waits for, marking the end of a fully streamed answer.
         */
        const val NOTE = "(Answer computed by the backend stand-in; no AI model is behind it.)"
    }
}
