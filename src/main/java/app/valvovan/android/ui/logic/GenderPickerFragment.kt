/*
 * A pager page that asks one question with a two-option gender choice. It restores any earlier
 * answer from stored preferences. When the user taps next, it saves the choice and passes it to
 * the pager listener. The question and the listener travel through the arguments bundle built in
 * create and are read back in initUI. The click listeners keep selectedGender and the highlighted
 * option in step, while addSaveData writes the save model that initUI loaded.
 */
package app.valvovan.android.ui.logic

import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.valvovan.android.R
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.FragmentGenderPickerBinding
import app.valvovan.android.network.models.LogicParameter
import app.valvovan.android.network.models.QuestionsModel
import app.valvovan.android.network.models.SaveModel
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.ext.setOnSingleClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GenderPickerFragment : BaseFragment<FragmentGenderPickerBinding>(
    FragmentGenderPickerBinding::inflate
) {
    companion object {
        /**
         * Stores both parcelables under the EXT1 and EXT2 keys, and initUI reads them back with
         * those same keys.
         */
        fun create(model: LogicParameter, listener: PagerClickListener): GenderPickerFragment {
            return GenderPickerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BaseSheetFragment.EXT1, model)
                    putParcelable(BaseSheetFragment.EXT2, listener)
                }
            }
        }
    }

    val sharedViewModel by sharedViewModel<SharedViewModel>()
    private val prefService by inject<PrefService>()

    var clickListener: PagerClickListener? = null
    var logicModel: LogicParameter? = null
    var questionModel: QuestionsModel? = null
    var saveModel: SaveModel? = null
    /**
     * An empty value means nothing has been chosen yet, and the next button will not advance while
     * this is blank.
     */
    var selectedGender = ""

    override fun initUI() {

        clickListener = arguments?.getParcelable(BaseSheetFragment.EXT2)
        logicModel = arguments?.getParcelable(BaseSheetFragment.EXT1)
        questionModel = logicModel?.questionModel

        binding.titleTv.text = questionModel?.title

        // Uses a new SaveModel when none is stored, so addSaveData always has a model to write
        // back.
        saveModel = if (prefService.saveModel == null)
            SaveModel()
        else
            prefService.saveModel

        // Restore a previously saved answer for this question
        if (saveModel?.genderList?.isNotEmpty() == true && saveModel?.genderList!!.isNotEmpty()) {
            // Each pair is a question id and a gender. If several pairs match this question, the
            // last one wins because each match overwrites selectedGender. Any value other than
            // "male" highlights the female option.
            saveModel?.genderList?.forEach {
                if (it.first == questionModel?.id) {
                    selectedGender = it.second
                    selectMale(selectedGender == "male")

                }
            }
        }
    }


    override fun observers() {

        sharedViewModel.settingModel.observe(viewLifecycleOwner) {

            // The labels come from the shared settings' localizations, and a null settings value
            // leaves them null.
            binding.nextBtn.text = it?.localizations?.app?.next
            binding.maleTv.text = it?.localizations?.app?.genderMale
            binding.femaleTv.text = it?.localizations?.app?.genderFemale
        }
    }

    // Replaces any existing answer for this question and persists the save model
    private fun addSaveData() {

        // Finds the most recent pair for this question's id. The result is -1 when the list is
        // null or nothing matches.
        val existingIndex =
            saveModel?.genderList?.indexOfLast { it.first == questionModel?.id ?: "" } ?: -1

        // For example, with [(q1, male)] and a new answer of female for q1, index 0 is removed and
        // (q1, female) is appended. This keeps one pair per question, placed at the end.
        if (existingIndex != -1) {
            saveModel?.genderList?.removeAt(existingIndex)
            saveModel?.genderList?.add(Pair(questionModel?.id ?: "", selectedGender))
        } else {
            saveModel?.genderList?.add(Pair(questionModel?.id ?: "", selectedGender))
        }

        // Writes back the whole model, including the answers to other questions.
        prefService.saveModel = saveModel
    }

    /**
     * Only swaps the two background drawables and does not change selectedGender.
     */
    private fun selectMale(isMale: Boolean) {

        if (isMale) {
            binding.maleIv.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_gender_picker_selected)
            binding.femaleIv.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_gender_picker)
        } else {
            binding.maleIv.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_gender_picker)
            binding.femaleIv.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_gender_picker_selected)
        }
    }

    override fun listeners() {

        binding.nextBtn.setOnSingleClickListener {

            // With no choice made, plays linear_anim on the option area instead of moving to the
            // next page.
            if (selectedGender.isBlank()) {
                binding.genderAreaLl.startAnimation(
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.linear_anim
                    )
                )
            } else {
                // Persists the answer first, then sends the question id and gender to the listener
                // as item1 of PagerData.
                addSaveData()

                clickListener?.onNextPage(
                    data = PagerData(
                        item1 = PagerModel(
                            key = questionModel?.id ?: "",
                            value = selectedGender
                        )
                    )
                )
            }
        }

        // Updates the choice and its highlight together. Nothing is saved until next is tapped.
        binding.maleLl.setOnClickListener {

            selectedGender = "male"
            selectMale(true)
        }

        binding.femaleLl.setOnClickListener {

            selectedGender = "female"
            selectMale(false)
        }
    }
}
