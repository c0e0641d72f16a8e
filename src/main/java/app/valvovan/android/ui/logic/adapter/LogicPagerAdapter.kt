/*
 * Turns each question of a LogicModel into one page of a ViewPager2, choosing the page fragment
 * from the question's model string. Every fragment receives a LogicParameter built from the
 * model's logicId, title and desc plus its own question, together with the shared
 * PagerClickListener. setNextPageListener has to run before the pager asks for any page, because
 * createFragment reads that listener.
 */
package app.valvovan.android.ui.logic.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.valvovan.android.network.models.LogicModel
import app.valvovan.android.network.models.LogicParameter
import app.valvovan.android.network.models.QuestionsModel
import app.valvovan.android.ui.logic.DatePickerFragment
import app.valvovan.android.ui.logic.GenderPickerFragment
import app.valvovan.android.ui.logic.LanguagePickerFragment
import app.valvovan.android.ui.logic.LanguageSelectionFragment
import app.valvovan.android.ui.logic.MonthPickerFragment
import app.valvovan.android.ui.logic.NumberSliderFragment
import app.valvovan.android.ui.logic.PagerClickListener
import app.valvovan.android.ui.logic.TextFragment
import app.valvovan.android.ui.logic.TextPickerFragment
import app.valvovan.android.ui.logic.ZodiacBothFragment
import app.valvovan.android.ui.logic.ZodiacSignFragment

class LogicPagerAdapter(
        fragment: Fragment,
        val model: LogicModel
) : FragmentStateAdapter(fragment) {

    /**
     * Stays uninitialized until setNextPageListener is called; building a fragment before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var pageClickListener: PagerClickListener

    fun setNextPageListener(listener: PagerClickListener) {
        pageClickListener = listener
    }

    /**
     * One page per question, so an empty questions list yields an empty pager.
     */
    override fun getItemCount(): Int {
        return model.questions.size
    }

    /**
     * Position indexes model.questions directly, matching getItemCount.
     */
    override fun createFragment(position: Int): Fragment {
        return getFragment(model.questions[position])
    }

    /**
     * Maps the question's model string to a fragment type; for example "both_zodiac" yields
     * ZodiacBothFragment, while "data_picker" and "data_table_picker" yield LanguagePickerFragment
     * and LanguageSelectionFragment respectively.
     */
    private fun getFragment(question: QuestionsModel): Fragment {
        return when (question.model) {

            "get_date" -> {
                DatePickerFragment.create(LogicParameter(model.logicId, model.title, model.desc, question), pageClickListener)
            }
            "get_month" -> {
                MonthPickerFragment.create(LogicParameter(model.logicId, model.title, model.desc, question), pageClickListener)
            }
            "get_zodiac" -> {
                ZodiacSignFragment.create(LogicParameter(model.logicId, model.title, model.desc, question), pageClickListener)
            }
            "text_picker" -> {
                TextPickerFragment.create(LogicParameter(model.logicId, model.title, model.desc, question), pageClickListener)
            }
            "text" -> {
                TextFragment.create(LogicParameter(model.logicId, model.title, model.desc, question), pageClickListener)
            }
            "data_picker" -> {
                LanguagePickerFragment.create(LogicParameter(model.logicId, model.title, model.desc, question), pageClickListener)
            }
            "gender_picker" -> {
                GenderPickerFragment.create(LogicParameter(model.logicId, model.title, model.desc, question), pageClickListener)
            }
            "number_slider" -> {
                NumberSliderFragment.create(LogicParameter(model.logicId, model.title, model.desc, question), pageClickListener)
            }
            "data_table_picker" -> {
                LanguageSelectionFragment.create(LogicParameter(model.logicId, model.title, model.desc, question), pageClickListener)
            }

            "both_zodiac" -> {
                ZodiacBothFragment.create(LogicParameter(model.logicId, model.title, model.desc, question), pageClickListener)
            }
            else -> {
                TextPickerFragment.create(LogicParameter(model.logicId, model.title, model.desc, question), pageClickListener)
            }
        }
    }

}
