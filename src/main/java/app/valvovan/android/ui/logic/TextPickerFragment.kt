/*
 * Shows a question's text options as a single-choice list, restores any earlier answer for it, and
 * on the next button saves the chosen value and advances the pager. create packs the
 * LogicParameter and listener into arguments, and initUI reads them back, loads the stored
 * SaveModel and builds the adapter. Both the adapter's click callback and getSelected write
 * selectedPostVal, which the next button reads. Answers persist in prefService.saveModel as
 * (question id, postVal) pairs.
 */
package app.valvovan.android.ui.logic

import android.os.Bundle
import android.view.animation.AnimationUtils
import app.valvovan.android.R
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.FragmentTextPickerBinding
import app.valvovan.android.network.models.LogicParameter
import app.valvovan.android.network.models.QuestionsModel
import app.valvovan.android.network.models.SaveModel
import app.valvovan.android.network.models.TextModel
import app.valvovan.android.ui.logic.adapter.TextPickerAdapter
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.getObjectList
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TextPickerFragment : BaseFragment<FragmentTextPickerBinding>(
    FragmentTextPickerBinding::inflate
) {
    var pickerAdapter: TextPickerAdapter? = null
    var logicModel: LogicParameter? = null
    var questionModel: QuestionsModel? = null
    var clickListener: PagerClickListener? = null
    var saveModel: SaveModel? = null
    var selectedPostVal = ""
    val sharedViewModel by sharedViewModel<SharedViewModel>()
    private val prefService: PrefService by inject()

    override fun initUI() {
        // Without arguments every model stays null, the title is cleared and no adapter is built.
        clickListener = arguments?.getParcelable(BaseSheetFragment.EXT2)
        logicModel = arguments?.getParcelable(BaseSheetFragment.EXT1)
        questionModel = logicModel?.questionModel
        binding.titleTv.text = questionModel?.title
        // Falls back to a new SaveModel when none is stored.
        saveModel = prefService.saveModel ?: SaveModel()
        questionModel?.textPickerValues?.let { initAdapter(it) }
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(
            viewLifecycleOwner
        ) {
            binding.nextBtn.text = it?.localizations?.app?.next
        }
    }

    override fun listeners() {
        binding.nextBtn.setOnSingleClickListener {
            // With nothing chosen, the list plays linear_anim instead of advancing.
            if (selectedPostVal.isNotBlank()) {
                // Appends a pair on every press without removing older pairs for this id;
                // getSelected reads the last match, so the latest answer is the one restored.
                saveModel?.textPicker?.add(Pair(questionModel?.id.orEmpty(), selectedPostVal))
                prefService.saveModel = saveModel
                val model = PagerModel(
                    questionModel?.id.orEmpty(),
                    selectedPostVal
                )
                clickListener?.onNextPage(PagerData(model))
            } else {
                binding.textPickerRv.startAnimation(
                    AnimationUtils.loadAnimation(requireContext(), R.anim.linear_anim)
                )
            }
        }
    }

    private fun initAdapter(textPickerValues: List<TextModel>) {
        // Copy the values through JSON so the adapter works on its own instances
        val objects =
            Gson().toJson(textPickerValues).getObjectList(TextModel::class.java)!!.toList()
        val adapterList = mutableListOf<TextModel>()
        adapterList.addAll(objects)
        // Runs before the adapter is created, so a restored selection is already set when the rows
        // first bind.
        getSelected(adapterList)
        pickerAdapter = TextPickerAdapter(adapterList) { item ->
            adapterList.indexOf(item).also {
                adapterList.forEach { option ->
                    option.selected = false
                }
                adapterList[it].selected = true
                selectedPostVal = adapterList[it].postVal
                pickerAdapter?.notifyDataSetChanged()
            }
        }
        binding.textPickerRv.adapter = pickerAdapter
    }

    // Restores the option previously saved for this question
    private fun getSelected(textPickerValues: List<TextModel>) {
        var selectedOption = ""
        val qId = questionModel?.id.orEmpty()
        // No break here, so for repeated pairs such as ("q1","a") then ("q1","b") the result is
        // "b".
        saveModel?.textPicker?.forEach {
            if (it.first == qId) selectedOption = it.second
        }

        // An empty result means there is no saved answer, so nothing is preselected.
        if (selectedOption.isNotEmpty()) {
            textPickerValues.forEach { option ->
                if (option.postVal == selectedOption) {
                    selectedPostVal = option.postVal
                    option.selected = true
                }
            }
        }
    }

    companion object {
        /**
         * Builds the fragment with its inputs in arguments, which initUI later reads.
         */
        fun create(model: LogicParameter, listener: PagerClickListener): TextPickerFragment {
            return TextPickerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BaseSheetFragment.EXT1, model)
                    putParcelable(BaseSheetFragment.EXT2, listener)
                }
            }
        }
    }
}
