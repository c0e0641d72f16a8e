/*
 * Shows one question page of a pager that asks for a birthday on a wheel date picker and hands the
 * answer to a listener. initUI reads the question and listener from the arguments and loads the
 * stored SaveModel. After a delay, maxDate limits the wheel to between 100 and 18 years back from
 * today and restores any saved birthday. The wheel listener keeps selectedDate current as a
 * yyyy-MM-dd string. Next stores that string in SaveModel, writes it back through PrefService and
 * sends a PagerData with the question id; with no date picked it plays the shake animation
 * instead.
 */
package app.valvovan.android.ui.logic

import android.os.Bundle
import android.view.animation.AnimationUtils
import app.valvovan.android.R
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.FragmentDatePickerBinding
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
import java.util.Timer
import java.util.TimerTask

class DatePickerFragment : BaseFragment<FragmentDatePickerBinding>(
    FragmentDatePickerBinding::inflate
) {

    /**
     * Bound to the activity's scope, so the Next label text comes from settings shared with other
     * pages.
     */
    val sharedViewModel: SharedViewModel by sharedViewModel()
    private val prefService: PrefService by inject()
    /**
     * Locale.US keeps the yyyy-MM-dd output in ASCII digits, so stored strings parse the same on
     * every device locale.
     */
    private var formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * This code sets it only from the wheel listener or when a saved birthday is restored; while
     * empty, Next does not advance.
     */
    var selectedDate: String = ""
    var clickListener: PagerClickListener? = null
    var logicModel: LogicParameter? = null
    var questionModel: QuestionsModel? = null
    var saveModel: SaveModel? = null
    var oldDate: String = ""

    companion object {
        /**
         * The model and listener travel in the arguments bundle, so the listener must be
         * Parcelable and is read back in initUI.
         */
        fun create(model: LogicParameter, listener: PagerClickListener): DatePickerFragment {
            return DatePickerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BaseSheetFragment.EXT1, model)
                    putParcelable(BaseSheetFragment.EXT2, listener)
                }
            }
        }
    }


    override fun initUI() {
        clickListener = arguments?.getParcelable(BaseSheetFragment.EXT2)
        logicModel = arguments?.getParcelable(BaseSheetFragment.EXT1)
        questionModel = logicModel?.questionModel

        binding.titleTv.text = questionModel?.title

        // A TimerTask runs on the timer's background thread, so maxDate is posted to the UI thread
        // because it touches views. It runs 500 ms later, after oldDate below has been assigned,
        // and only while the page is added and has its view. The timer's thread then ends.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                if (isAdded) requireActivity().runOnUiThread { if (view != null) maxDate() }
            }
        }, 500)


        // Falls back to a new SaveModel when nothing is stored, so saveModel is non-null from here
        // on.
        saveModel = if (prefService.saveModel == null) SaveModel() else prefService.saveModel
        oldDate = saveModel?.userBirthday ?: ""
        logI("selectedDate: " + "get Date $oldDate")
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            binding.nextBtn.text = it?.localizations?.app?.next
        }
    }

    override fun listeners() {
        binding.nextBtn.setOnSingleClickListener {
            if (selectedDate.isBlank()) {
                binding.datePickerView.startAnimation(
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.linear_anim
                    )
                )

            } else {
                saveModel?.userBirthday = selectedDate
                prefService.saveModel = saveModel
                logI("selectedDate: " + "set Date $selectedDate")

                // Uses an empty id when the page has no question model.
                val answers = PagerModel(questionModel?.id ?: "", selectedDate)
                clickListener?.onNextPage(PagerData(answers))
            }

        }
        binding.datePickerView.setWheelListener(object : DatePickerView.Listener {
            override fun didSelectData(year: Int, month: Int, day: Int) {
                updateSelectedText(year, month, day)
            }
        })

    }


    private fun maxDate() {
        val cal = Calendar.getInstance().apply {
            add(Calendar.YEAR, -18) // Subtract 18 years
        }
        // Formatting to yyyy-MM-dd and parsing back below drops the time of day, so both bounds
        // fall at midnight.
        val maxDate = formatter.format(cal.timeInMillis)

        val minCal = Calendar.getInstance().apply {
            add(Calendar.YEAR, -100)
        }
        val minDate = formatter.format(minCal.timeInMillis)

        // The bounds are set before setDate so the wheel applies the range to the initial date.
        binding.datePickerView.minDate = formatter.parse(minDate)
        binding.datePickerView.maxDate = formatter.parse(maxDate)

        if (oldDate.isNotEmpty()) {
            formatter.parse(oldDate)?.let { parsedDate ->
                val oldCal = Calendar.getInstance()
                logI("selectedDate: " + "oldDate: $oldDate")
                oldCal.time = parsedDate

                binding.datePickerView.setDate(
                    oldCal.get(Calendar.YEAR),
                    oldCal.get(Calendar.MONTH),
                    oldCal.get(Calendar.DAY_OF_MONTH)
                )
                // Restoring the saved string lets Next work without the user touching the wheel.
                selectedDate = oldDate
            }
        } else {
            // Set the date to the maximum allowed date (18 years ago)
            binding.datePickerView.setDate(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
        }
    }

    /**
     * Month goes straight into Calendar.MONTH, so the picker's month is zero-based: month 2 is
     * written as "03" in the MM field. The other time fields keep the current time, but the
     * pattern drops them.
     */
    private fun updateSelectedText(year: Int, month: Int, day: Int) {
        val cal = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }
        selectedDate = formatter.format(cal.time)
        logI("selectedDate: " + selectedDate)
    }

}
