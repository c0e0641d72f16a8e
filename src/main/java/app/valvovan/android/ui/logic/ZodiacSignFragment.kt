/*
 * Runs one pager step where the user picks a zodiac sign from the localized list in the shared
 * settings, with any stored sign picked in advance. initUI reads the question parameter and page
 * listener from the arguments and loads the stored answers. observers builds the list when
 * settings arrive. The next button either shakes the list or saves the sign and passes the
 * question id and sign to the listener. userZodiac holds the current pick for both the adapter
 * callback and the button.
 */
package app.valvovan.android.ui.logic

import android.os.Bundle
import android.view.animation.AnimationUtils
import app.valvovan.android.R
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.FragmentZodiacSignBinding
import app.valvovan.android.network.models.LogicParameter
import app.valvovan.android.network.models.QuestionsModel
import app.valvovan.android.network.models.SaveModel
import app.valvovan.android.network.models.Zodiac
import app.valvovan.android.ui.logic.adapter.ZodiacAdapter
import app.valvovan.android.util.getObjectList
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.ext.setOnSingleClickListener
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ZodiacSignFragment :
    BaseFragment<FragmentZodiacSignBinding>(FragmentZodiacSignBinding::inflate) {

    val sharedViewModel by sharedViewModel<SharedViewModel>()
    private val prefService by inject<PrefService>()
    internal var zodiacAdapter: ZodiacAdapter? = null
    var logicModel: LogicParameter? = null
    var questionModel: QuestionsModel? = null
    var userZodiac: String = ""
    var clickListener: PagerClickListener? = null
    var saveModel: SaveModel? = SaveModel()

    companion object {
        fun create(model: LogicParameter, listener: PagerClickListener): ZodiacSignFragment {
            val frag = ZodiacSignFragment()
            val bundle = Bundle().apply {
                putParcelable(BaseSheetFragment.EXT1, model)
                putParcelable(BaseSheetFragment.EXT2, listener)
            }
            frag.arguments = bundle
            return frag
        }
    }

    override fun initUI() {
        clickListener = arguments?.getParcelable(BaseSheetFragment.EXT2)
        logicModel = arguments?.getParcelable(BaseSheetFragment.EXT1)
        questionModel = logicModel?.questionModel
        binding.titleTv.text = questionModel?.title

        // The stored answers are kept, so saving the sign leaves the other answers in place
        saveModel = prefService.saveModel ?: saveModel
        // An empty string means no sign is chosen yet, which the next button checks.
        userZodiac = saveModel?.zodiacSignValue ?: ""
    }

    override fun listeners() {

        binding.nextBtn.setOnSingleClickListener {
            // With no pick, the list plays the shake animation and the page does not advance.
            if (userZodiac.isEmpty()) {
                val anim =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.linear_anim)
                binding.zodiacRv.startAnimation(anim)
                return@setOnSingleClickListener
            }
            saveModel?.zodiacSignValue = userZodiac
            // The sign is written to preferences before moving on, so the stored answers already
            // hold it when the next page opens.
            prefService.saveModel = saveModel
            val pagerModel = PagerModel(
                key = questionModel?.id ?: "",
                value = userZodiac
            )
            clickListener?.onNextPage(PagerData(pagerModel))
        }
    }

    override fun observers() {
        // Each new settings value builds a fresh adapter, which marks the sign held in userZodiac
        // at that moment.
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            binding.nextBtn.text = it?.localizations?.app?.next
            it?.localizations?.zodiacs?.apply {
                if (this.isNotEmpty()) {
                    initAdapter(this)
                }
            }
        }
    }

    private fun initAdapter(list: List<Zodiac>) {
        // The adapter edits the list parsed back from JSON, not the settings list passed in.
        val json = Gson().toJson(list)
        val modelList = getObjectList(json, Zodiac::class.java)!!
        val copyList = ArrayList<Zodiac>()
        copyList.addAll(modelList.toList())

        // Only items whose key equals the stored sign start out selected.
        if (userZodiac.isNotEmpty()) copyList.forEach {
            if (it.key == userZodiac) it.selected = true
        }

        zodiacAdapter = ZodiacAdapter(copyList) {
            val index = copyList.indexOf(it)
            // Keeps a single selection: tapping the third item clears every flag, marks index 2
            // and stores its key as userZodiac.
            copyList.forEach { item -> item.selected = false }
            copyList[index].selected = true
            userZodiac = copyList[index].key
            zodiacAdapter?.notifyDataSetChanged()
        }
        binding.zodiacRv.adapter = zodiacAdapter

    }

}
