/*
 * Shows a single-choice language list for one question in a pager flow. initUI reads the
 * LogicParameter and PagerClickListener back from the arguments, loads the stored SaveModel and
 * pre-selects the item whose postVal was saved before. The adapter callback records the tapped
 * item's postVal in selectedPostVal, which the next button reads. On next, a blank choice plays an
 * animation on the list; otherwise the choice is saved through PrefService and passed to the
 * listener as a PagerModel.
 */
package app.valvovan.android.ui.logic

import android.os.Bundle
import android.view.animation.AnimationUtils
import app.valvovan.android.R
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.FragmentLanguageSelectionBinding
import app.valvovan.android.network.models.DataTable
import app.valvovan.android.network.models.LogicParameter
import app.valvovan.android.network.models.QuestionsModel
import app.valvovan.android.network.models.SaveModel
import app.valvovan.android.ui.logic.adapter.LanguageAdapter
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.getObjectList
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LanguageSelectionFragment : BaseFragment<FragmentLanguageSelectionBinding>(FragmentLanguageSelectionBinding::inflate) {

    internal var languageAdapter: LanguageAdapter? = null

    private val prefService: PrefService by inject()

    var clickListener: PagerClickListener? = null

    var saveModel: SaveModel? = null

    var logicModel: LogicParameter? = null

    var questionModel: QuestionsModel? = null

    val sharedViewModel: SharedViewModel by sharedViewModel()

    /**
     * An empty string means nothing is chosen, and the next button checks for exactly that.
     */
    internal var selectedPostVal: String = ""

    companion object {
        /**
         * Stores both values as parcelables under EXT1 and EXT2, the same keys that initUI reads
         * them back from.
         */
        fun create(model: LogicParameter, listener: PagerClickListener): LanguageSelectionFragment {
            return LanguageSelectionFragment().apply {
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
        // Falls back to a new SaveModel when nothing is stored, and the next button later writes
        // this same object back.
        saveModel = prefService.saveModel ?: SaveModel()
        selectedPostVal = saveModel?.oldLanguageSelection ?: ""

        questionModel?.dataTablePickerValues?.let { initAdapter(it) }
    }

    private fun initAdapter(languageList: List<DataTable>) {
        // Round-trip through JSON so the adapter works on its own copies of the items
        val jsonStr = Gson().toJson(languageList)
        val dataTableList = getObjectList(jsonStr, DataTable::class.java)
        val copyList = arrayListOf<DataTable>().apply { addAll(dataTableList!!.toList()) }

        // Stays -1 when no saved value matches; if several items share the saved postVal, all of
        // them are flagged and the last index wins.
        var position = -1

        if (selectedPostVal.isNotBlank()) {
            for ((index, model) in copyList.withIndex()) {
                if (model.postVal == selectedPostVal) {
                    model.isSelected = true
                    position = index
                }
            }
        }

        // The callback finds the tapped item in copyList with indexOf, clears every flag and then
        // flags that one, so tapping the third item leaves only index 2 selected.
        languageAdapter = LanguageAdapter(copyList) { item ->
            val index = copyList.indexOf(item)

            copyList.forEach { it.isSelected = false }
            copyList[index].isSelected = true
            selectedPostVal = copyList[index].postVal

            languageAdapter?.notifyDataSetChanged()
        }

        binding.languageRv.adapter = languageAdapter

        // Scrolls only when a saved choice was found in the list.
        if (position != -1) {
            binding.languageRv.smoothScrollToPosition(position)
        }
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            // The button label comes from the shared settings localizations, so a null settings
            // model gives null text.
            binding.nextBtn.text = it?.localizations?.app?.next
        }
    }

    override fun listeners() {
        binding.nextBtn.setOnSingleClickListener {
            if (selectedPostVal.isBlank()) {
                binding.languageRv.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.linear_anim))
            } else {
                // The choice is saved before the listener is called, so a later initUI pre-selects
                // it.
                saveModel?.oldLanguageSelection = selectedPostVal
                prefService.saveModel = saveModel

                // A missing question id is sent as an empty string.
                val model = PagerModel(questionModel?.id ?: "", selectedPostVal)
                clickListener?.onNextPage(PagerData(model))
            }
        }
    }
}
