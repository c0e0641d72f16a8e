/*
 * A pager page asks one free-text question, fills in a saved answer for two known question ids,
 * and hands the typed answer to a listener. create packs the question and listener into the
 * arguments, and initUI reads them back to set the title, fill in any saved name or
 * target-language text from PrefService, and schedule the keyboard to open. observers labels the
 * button from shared settings. listeners blocks empty input, writes the matching SaveModel field
 * back to preferences, and passes a key/value PagerData to onNextPage.
 */
package app.valvovan.android.ui.logic

import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import app.valvovan.android.R
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.FragmentTextBinding
import app.valvovan.android.network.models.LogicParameter
import app.valvovan.android.network.models.QuestionsModel
import app.valvovan.android.network.models.SaveModel
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.ext.showKeyboard
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Timer
import java.util.TimerTask

class TextFragment : BaseFragment<FragmentTextBinding>(FragmentTextBinding::inflate) {

    val sharedViewModel: SharedViewModel by sharedViewModel()
    private val prefService by inject<PrefService>()
    var logicModel: LogicParameter? = null
    var questionModel: QuestionsModel? = null
    var clickListener: PagerClickListener? = null
    /**
     * Loaded once in initUI and written back whole in listeners, so the fields other pages stored
     * stay in the object that is saved.
     */
    var saveModel: SaveModel? = null
    override fun initUI() {
        // Both values are Parcelables stored by create; if the arguments are missing they stay
        // null and the title is left empty.
        clickListener = arguments?.getParcelable(BaseSheetFragment.EXT2)
        logicModel = arguments?.getParcelable(BaseSheetFragment.EXT1)
        questionModel = logicModel?.questionModel
        binding.titleTv.text = questionModel?.title
        // Falls back to a new SaveModel when nothing is stored yet, so the saves in listeners
        // always have an object to fill.
        saveModel =  prefService.saveModel ?: SaveModel()
        // Only these two ids are filled in, and a blank saved value such as "  " leaves the field
        // empty.
        if (questionModel?.id == "user_name" && !saveModel?.name.isNullOrBlank()){
            binding.textEt.setText(saveModel?.name)
        } else if (questionModel?.id == "to_language_text" && !saveModel?.toLanguageText.isNullOrBlank()){
            binding.textEt.setText(saveModel?.toLanguageText)
        }
        // Open the keyboard on the text field shortly after the page is shown
        try {
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The task runs on the Timer's background thread 500 ms later, so the fragment
                    // may be detached by then; requireActivity() would throw without this check, and
                    // the page's view may be gone by the time the main thread runs it. The timer's
                    // thread ends with its one task.
                    timer.cancel()
                    if (isAdded) {
                        requireActivity().runOnUiThread {
                            if (view != null) showKeyboard(binding.textEt)
                        }
                    }
                }
            }, 500L)
        }catch (_:Exception){}
    }

    override fun observers() {
        // If the settings or their localization are missing, the button text is set to null.
        sharedViewModel.settingModel.observe(viewLifecycleOwner){
            binding.nextBtn.text = it?.localizations?.app?.next

        }
    }

    override fun listeners() {
        binding.nextBtn.setOnSingleClickListener {
            // Only an empty field is rejected; whitespace-only text passes and is saved as typed.
            if (binding.textEt.text.isNullOrEmpty()){
                binding.textEt.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.linear_anim))
            }else{
                if (questionModel?.id == "user_name"){
                    saveModel?.name = binding.textEt.text.toString()
                    prefService.saveModel = saveModel
                } else if (questionModel?.id == "to_language_text"){
                    saveModel?.toLanguageText = binding.textEt.text.toString()
                    prefService.saveModel = saveModel
                }
                // Every accepted answer moves the pager on, with the key falling back to "" when
                // the question has no id; ids other than the two above are passed on but not
                // saved.
                clickListener?.onNextPage(PagerData(PagerModel(key = questionModel?.id ?: "", value = binding.textEt.text.toString())) )}
        }
    }

    companion object{
        /**
         * Putting the model and listener in the argument Bundle lets the system rebuild the
         * fragment with them after recreation.
         */
        fun create(model: LogicParameter, listener: PagerClickListener) = TextFragment().apply {
            arguments = bundleOf(BaseSheetFragment.EXT1 to model, BaseSheetFragment.EXT2 to listener)
        }
    }
}
