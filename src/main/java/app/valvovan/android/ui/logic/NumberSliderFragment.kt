/*
 * Shows one number-slider question inside a pager and remembers the answer through PrefService.
 * create puts the question and the callback into the arguments. initUI reads them back, restores
 * any saved value and sets up the slider. The slider works in offsets from the minimum:
 * previewTextChanged turns each progress back into a real value in selectedCount. Tapping Next
 * saves that value first and then hands it to the callback.
 */
package app.valvovan.android.ui.logic

import android.os.Bundle
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.FragmentNumberSliderBinding
import app.valvovan.android.network.models.LogicParameter
import app.valvovan.android.network.models.QuestionsModel
import app.valvovan.android.network.models.SaveModel
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.logI
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NumberSliderFragment :
    BaseFragment<FragmentNumberSliderBinding>(FragmentNumberSliderBinding::inflate) {

    val sharedViewModel by sharedViewModel<SharedViewModel>()

    private val prefService: PrefService by inject()

    var clickListener: PagerClickListener? = null

    var saveModel: SaveModel? = null

    var questionModel: QuestionsModel? = null

    var logicModel: LogicParameter? = null

    /**
     * Holds the answer in real units, not slider progress; it changes on every preview update and
     * is sent on Next.
     */
    var selectedCount = 0
    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            binding.nextBtn.text =
                it?.localizations?.app?.next
        }
    }

    companion object {
        fun create(
            model: LogicParameter,
            listener: PagerClickListener
        ): NumberSliderFragment {
            val fragment = NumberSliderFragment()
            val args = Bundle()
            // These keys must match the ones initUI reads, and the listener has to be Parcelable
            // to go into the bundle.
            args.putParcelable(BaseSheetFragment.EXT1, model)
            args.putParcelable(BaseSheetFragment.EXT2, listener)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onPause() {
        if (binding != null) {
            // Closes the seek bar's preview before the fragment pauses.
            binding.previewSeekBar.dismiss()
        }
        super.onPause()
    }

    override fun initUI() {
        clickListener = arguments?.getParcelable(BaseSheetFragment.EXT2)
        logicModel = arguments?.getParcelable(BaseSheetFragment.EXT1)
        questionModel = logicModel?.questionModel
        binding.titleTv.text = questionModel?.title
        saveModel = if (prefService.saveModel == null) {
            SaveModel()
        } else {
            prefService.saveModel
        }

        // map visits every saved pair, so if one question id appears more than once, the last pair
        // wins.
        if (!saveModel?.sliderPicker.isNullOrEmpty() && saveModel?.sliderPicker!!.size > 0) {
            saveModel?.sliderPicker?.map {
                if (it.first == questionModel?.id) {
                    selectedCount = it.second
                }
            }
        }

        // With no saved answer for this question, 0 counts as unset and is replaced by the
        // question default, or 50 when there is none. A saved 0 stays.
        if (selectedCount == 0 && saveModel?.sliderPicker?.any { it.first == questionModel?.id } != true) {
            selectedCount = questionModel?.numberSliderDefault ?: 50
        }

        val max = questionModel?.numberSliderMax ?: 100
        val min = questionModel?.numberSliderMin ?: 0

        // Example: min 10, max 60 and a saved 25 give a range of 0..50 with progress at 15.
        binding.previewSeekBar.setMax(max - min)
        binding.previewSeekBar.setProgress(selectedCount - min)
        binding.previewSeekBar.setOnPreviewTextChanged(::previewTextChanged)
    }

    fun previewTextChanged(progress: Int): String {
        val min = questionModel?.numberSliderMin ?: 0
        val text = questionModel?.numberSliderAppendText
        // Turns progress back into a value, e.g. progress 15 with min 10 gives 25; the label is
        // the value, a space, then the append text.
        selectedCount = (progress + min)
        logI("selected $selectedCount")
        return "$selectedCount ${text}"
    }

    override fun listeners() {
        binding.nextBtn.setOnSingleClickListener {
            addSaveData()
            // The answer is saved before the listener is called, and is passed as a string keyed
            // by the question id.
            clickListener?.onNextPage(PagerData(PagerModel(questionModel?.id.orEmpty(), selectedCount.toString())))
        }
    }

    private fun addSaveData() {
        var index = -1
        var id = questionModel?.id.orEmpty()
        // Removes the last existing pair for this question and then appends the current value, so
        // the answer moves to the end of the list.
        saveModel?.sliderPicker?.forEachIndexed { i, pair ->
            if (pair.first == id) {
                index = i
            }
        }
        if (index != -1) {
            saveModel?.sliderPicker?.removeAt(index)
        }
        saveModel?.sliderPicker?.add(Pair(questionModel?.id.orEmpty(), selectedCount))
        // Writes the whole model back to PrefService.
        prefService.saveModel = saveModel
    }

}
