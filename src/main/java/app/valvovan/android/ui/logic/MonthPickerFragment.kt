/*
 * Shows a month-only wheel picker for one question, preloads the month last saved in preferences,
 * and passes the chosen month to a pager listener. create packs the question parameter and
 * listener into arguments, which initUI reads back. Each wheel selection goes through
 * updateSelectedText, which sets localMonth and the two-digit selectedDate. The next button saves
 * localMonth and sends selectedDate with the question id, or shakes the picker while selectedDate
 * is blank.
 */
package app.valvovan.android.ui.logic

import android.os.Bundle
import android.view.animation.AnimationUtils
import app.valvovan.android.R
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.FragmentMonthPickerBinding
import app.valvovan.android.network.models.LogicParameter
import app.valvovan.android.network.models.QuestionsModel
import app.valvovan.android.network.models.SaveModel
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.logI
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import sh.tyy.wheelpicker.DatePickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthPickerFragment :
    BaseFragment<FragmentMonthPickerBinding>(FragmentMonthPickerBinding::inflate) {

    companion object {
        /**
         * Both values travel as Parcelables in the arguments bundle, so the listener must be
         * Parcelable; initUI reads them back under the same EXT1 and EXT2 keys.
         */
        fun create(model: LogicParameter, listener: PagerClickListener): MonthPickerFragment {
            val fragment = MonthPickerFragment()
            val bundle = Bundle()
            bundle.putParcelable(BaseSheetFragment.EXT1, model)
            bundle.putParcelable(BaseSheetFragment.EXT2, listener)
            fragment.arguments = bundle
            return fragment
        }
    }

    var logicModel: LogicParameter? = null
    var questionModel: QuestionsModel? = null
    var clickListener: PagerClickListener? = null
    val sharedViewModel by sharedViewModel<SharedViewModel>()
    private val prefService by inject<PrefService>()

    private val calendar = Calendar.getInstance()
    private var formatter = SimpleDateFormat("MM", Locale.US)
    /**
     * Only updateSelectedText assigns it, so it stays blank until the wheel reports a selection.
     */
    var selectedDate: String = "" // careful not to set it null

    var saveModel: SaveModel? = null
    /**
     * Holds the wheel's month value, or -1 when no month was saved before.
     */
    var localMonth = -1

    override fun initUI() {
        clickListener = arguments?.getParcelable(BaseSheetFragment.EXT2)

        logicModel = arguments?.getParcelable(BaseSheetFragment.EXT1)
        questionModel = logicModel?.questionModel

        binding.titleTv.text = questionModel?.title
        binding.datePickerView.setMode(DatePickerView.Mode.ONLY_MONTH)

        // Falls back to a new SaveModel so the month can still be stored on next when nothing was
        // saved.
        saveModel = prefService.saveModel ?: SaveModel()
        localMonth = saveModel?.month ?: -1

        logI("selectedDate local date: ${localMonth}")
        binding.datePickerView.setMonth(localMonth)
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            binding.nextBtn.text = it?.localizations?.app?.next
        }
    }

    override fun listeners() {
        binding.apply {
            nextBtn.setOnSingleClickListener {
                if (selectedDate.isBlank()) {
                    // Shake the picker when no month has been chosen yet
                    binding.datePickerView.startAnimation(
                        AnimationUtils.loadAnimation(requireContext(), R.anim.linear_anim)
                    )
                } else {
                    // Saved before moving on so initUI can restore this month the next time the
                    // fragment is shown.
                    saveModel?.month = localMonth
                    prefService.saveModel = saveModel

                    // A missing question id is sent as an empty string.
                    val model = PagerModel(questionModel?.id ?: "", selectedDate)
                    clickListener?.onNextPage(PagerData(model))
                }
            }

            datePickerView.setWheelListener(object : DatePickerView.Listener {
                override fun didSelectData(year: Int, month: Int, day: Int) {
                    updateSelectedText(year, month, day)
                }
            })
        }
    }

    private fun updateSelectedText(year: Int, month: Int, day: Int) {
        localMonth = month
        // Keeps the calendar's current year and ignores the year and day passed in. The day is
        // pinned to 1 so that moving from the 31st to a 30-day month does not roll into the
        // following month.
        calendar.set(calendar.get(Calendar.YEAR), month, 1)
        // Calendar.MONTH is zero-based and "MM" prints it as two digits, so a wheel value of 2
        // gives "03".
        selectedDate = formatter.format(calendar.time)
        logI("selectedDate updateSelectedText: ${selectedDate}")
    }
}
