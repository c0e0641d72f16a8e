/*
 * Shows one question as a wheel picker, restores any earlier answer to that question from
 * preferences, and on the next button saves the choice and passes it to the pager listener. initUI
 * reads the LogicParameter and listener from the arguments, finds the saved postVal and preselects
 * its index. The wheel listener stores the chosen item in dataModel, which the next button needs
 * before it continues. Answers are kept in saveModel.languageViewPicker as (question id, postVal)
 * pairs and written back through PrefService.
 */
package app.valvovan.android.ui.logic

import android.os.Bundle
import android.view.animation.AnimationUtils
import app.valvovan.android.R
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.FragmentLanguagePickerBinding
import app.valvovan.android.network.models.DataPicker
import app.valvovan.android.network.models.LogicParameter
import app.valvovan.android.network.models.QuestionsModel
import app.valvovan.android.network.models.SaveModel
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.ext.setOnSingleClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import sh.tyy.wheelpicker.core.BaseWheelPickerView

class LanguagePickerFragment :
    BaseFragment<FragmentLanguagePickerBinding>(FragmentLanguagePickerBinding::inflate) {

    var logicModel: LogicParameter? = null
    var questionModel: QuestionsModel? = null
    var dataModel: DataPicker? = null
    var saveModel: SaveModel? = null
    val sharedViewModel by sharedViewModel<SharedViewModel>()
    private val prefService by inject<PrefService>()

    var selectedPostVal = ""
    var clickListener: PagerClickListener? = null
    /**
     * Index the wheel opens on when no saved postVal matches an item in the list.
     */
    var selectedIndex: Int = 2

    override fun initUI() {
        clickListener = this.arguments?.getParcelable(BaseSheetFragment.EXT2)
        logicModel = this.arguments?.getParcelable(BaseSheetFragment.EXT1)
        questionModel = logicModel?.questionModel
        binding.titleTv.text = questionModel?.title

        saveModel = prefService.saveModel ?: SaveModel()

        // Restore the previously saved answer for this question, if any
        if (!saveModel?.languageViewPicker.isNullOrEmpty()) {
            if (saveModel!!.languageViewPicker!!.size > 0) {
                // If several pairs share this question id, the last one in the list sets
                // selectedPostVal.
                saveModel?.languageViewPicker?.forEach { pair ->
                    if (pair.first == questionModel?.id) {
                        selectedPostVal = pair.second
                    }
                }
            }
        }

        questionModel?.dataPickerValues?.let {
            initAdapter(it)
        }
    }

    private fun initAdapter(data: List<DataPicker>) {
        if (selectedPostVal.isNotBlank()) {
            // Turns the saved postVal into a wheel position. For example, a saved value matching
            // the item at position 4 gives selectedIndex 4. If several items match, the last one
            // wins.
            data.forEachIndexed { index, itemData ->
                if (itemData.postVal == selectedPostVal) {
                    selectedIndex = index
                }
            }
        }
        binding.customPickerView.adapter.values = data
        binding.customPickerView.setSelectedIndex(selectedIndex)
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) { settingModel ->
            binding.nextBtn.text = settingModel?.localizations?.app?.next
        }
    }

    override fun listeners() {
        binding.nextBtn.setOnSingleClickListener {
            // dataModel is set only in didSelectItem, so a press before any selection has been
            // reported is refused and the picker plays the animation instead.
            if (dataModel == null) {
                binding.customPickerView.startAnimation(
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.linear_anim
                    )
                )
            } else {
                // The answer is written to preferences before the listener is told to move to the
                // next page.
                addSaveData()
                clickListener?.onNextPage(
                    PagerData(
                        PagerModel(
                            questionModel?.id ?: "",
                            dataModel?.postVal ?: ""
                        )
                    )
                )
            }
        }

        binding.customPickerView.setWheelListener(object :
            BaseWheelPickerView.WheelPickerViewListener {
            override fun didSelectItem(picker: BaseWheelPickerView, index: Int) {
                // getOrNull leaves dataModel null for an index outside the list, which keeps the
                // next button blocked.
                dataModel = binding.customPickerView.adapter.values.getOrNull(index)
            }
        })
    }

    private fun addSaveData() {
        // Finds the last pair for this question so that it can be replaced. For example, with
        // [(q1,a),(q2,b)], answering q1 with c removes index 0 and appends, giving
        // [(q2,b),(q1,c)].
        var existingIndex: Int = -1
        saveModel?.languageViewPicker?.forEachIndexed { index, pair ->
            if (pair.first == questionModel?.id ?: "") {
                existingIndex = index
            }
        }

        // Replace an existing answer for this question
        if (existingIndex != -1) {
            saveModel?.languageViewPicker?.removeAt(existingIndex)
        }

        // A missing question id or value is stored as an empty string.
        saveModel?.languageViewPicker?.add(Pair(questionModel?.id ?: "", dataModel?.postVal ?: ""))

        prefService.saveModel = saveModel
    }

    companion object {
        /**
         * Puts the model and the listener into the arguments under EXT1 and EXT2, the same keys
         * initUI reads back, so the listener must be Parcelable.
         */
        fun create(
            model: LogicParameter,
            listener: PagerClickListener
        ): LanguagePickerFragment {
            val fragment = LanguagePickerFragment()
            val bundle = Bundle()
            bundle.putParcelable(BaseSheetFragment.EXT1, model)
            bundle.putParcelable(BaseSheetFragment.EXT2, listener)
            fragment.arguments = bundle
            return fragment
        }
    }
}
