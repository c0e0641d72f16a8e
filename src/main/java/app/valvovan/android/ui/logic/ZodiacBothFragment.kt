/*
 * Shows two zodiac pickers, one for the user and one for the partner, and passes both picks to a
 * pager callback. initUI reads the LogicParameter and PagerClickListener from the arguments that
 * create puts in the bundle, fills the titles, and restores earlier picks from PrefService. The
 * settings observer then builds both lists from the localized zodiacs, pre-selecting and scrolling
 * to any restored key. Taps update userZodiac or oppositeZodiac. The next button either animates
 * the list that still has no pick, or saves both keys and hands them on as PagerData.
 */
package app.valvovan.android.ui.logic

import android.os.Bundle
import android.view.animation.AnimationUtils
import app.valvovan.android.R
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.FragmentZodiacBothBinding
import app.valvovan.android.network.models.LogicParameter
import app.valvovan.android.network.models.QuestionsModel
import app.valvovan.android.network.models.SaveModel
import app.valvovan.android.network.models.Zodiac
import app.valvovan.android.ui.logic.adapter.ZodiacBothAdapter
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.getObjectList
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ZodiacBothFragment : BaseFragment<FragmentZodiacBothBinding>(FragmentZodiacBothBinding::inflate) {

    var clickListener: PagerClickListener? = null
    var logicModel: LogicParameter? = null
    var questionModel: QuestionsModel? = null
    var saveModel: SaveModel? = null
    /**
     * An empty string means no pick yet; the next button checks for exactly that.
     */
    var userZodiac = ""
    var oppositeZodiac = ""
    val sharedViewModel: SharedViewModel by sharedViewModel()
    private val prefService: PrefService by inject()

    private var yourAdapter: ZodiacBothAdapter? = null
    private var partnerAdapter: ZodiacBothAdapter? = null

    override fun initUI() {
        // EXT2 and EXT1 are the keys that create stores the listener and model under.
        clickListener = arguments?.getParcelable(BaseSheetFragment.EXT2)
        logicModel = arguments?.getParcelable(BaseSheetFragment.EXT1)
        questionModel = logicModel?.questionModel
        binding.apply {
            titleTv.text = logicModel?.desc
            title1Tv.text = questionModel?.title
            title2Tv.text = questionModel?.title2
        }
        // Falls back to a fresh SaveModel, so the writes in the next-button branch land on an
        // object instead of being skipped by the safe calls.
        saveModel = if (prefService.saveModel == null) SaveModel() else prefService.saveModel
        // Reads prefService.saveModel directly, so with nothing stored both keys stay "" and both
        // lists start unselected.
        userZodiac = prefService.saveModel?.zodiacBoth ?: ""
        oppositeZodiac = prefService.saveModel?.zodiacBoth2 ?: ""
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            binding.nextBtn.text = it?.localizations?.app?.next
            val zodiacs = it?.localizations?.zodiacs
            // A missing or empty list leaves the adapters unset. Each later emission rebuilds both
            // adapters from the current picks, so taps made so far are kept.
            if (zodiacs != null && zodiacs.isNotEmpty()) {
                initYourAdapter(zodiacs)
                initPartnerAdapter(zodiacs)
            }
        }
    }

    override fun listeners() {
        binding.nextBtn.setOnSingleClickListener {
            when {
                // The user list is checked first, so when neither side is picked only the user
                // list animates.
                userZodiac.isEmpty() -> {
                    binding.yourZodiacRv.startAnimation(
                        AnimationUtils.loadAnimation(requireContext(), R.anim.linear_anim)
                    )
                }
                oppositeZodiac.isEmpty() -> {
                    binding.partnerZodiacRv.startAnimation(
                        AnimationUtils.loadAnimation(requireContext(), R.anim.linear_anim)
                    )
                }
                else -> {
                    // Both keys are persisted before the callback fires, so going back to this
                    // page restores them in initUI.
                    saveModel?.zodiacBoth = userZodiac
                    saveModel?.zodiacBoth2 = oppositeZodiac
                    prefService.saveModel = saveModel
                    // The first id is paired with the user's key and id2 with the partner's; for
                    // example, a user pick "leo" and a partner pick "aries" give PagerModel(id,
                    // "leo") and PagerModel(id2, "aries"). A missing id becomes "".
                    val pagerModel1 = PagerModel(questionModel?.id ?: "", userZodiac)
                    val pagerModel2 = PagerModel(questionModel?.id2 ?: "", oppositeZodiac)
                    val pagerData = PagerData(pagerModel1, pagerModel2)
                    clickListener?.onNextPage(pagerData)
                }
            }
        }
    }

    private fun initPartnerAdapter(zodiacs: List<Zodiac>) {
        // JSON round trip gives this list its own Zodiac objects, so selection is kept apart
        val list = getObjectList(Gson().toJson(zodiacs), Zodiac::class.java)
        val arrayList = arrayListOf<Zodiac>().apply {
            addAll(list!!.toList())
        }
        // Stays -1 when the stored key matches no item, which skips the scroll. The loop does not
        // stop at a match, so with duplicate keys every match is selected and the last index is
        // scrolled to.
        var position = -1
        if (oppositeZodiac.isNotEmpty()) {
            for (i in 0 until arrayList.size) {
                if (arrayList[i].key == oppositeZodiac) {
                    arrayList[i].selected = true
                    position = i
                }
            }
        }
        partnerAdapter = ZodiacBothAdapter(arrayList) {
            val index = arrayList.indexOf(it)
            // Clearing every item before marking the tapped one keeps a single selection. The full
            // notifyDataSetChanged redraws both the old and the new row.
            arrayList.forEach { item -> item.selected = false }
            arrayList[index].selected = true
            oppositeZodiac = arrayList[index].key
            partnerAdapter?.notifyDataSetChanged()
        }
        binding.partnerZodiacRv.adapter = partnerAdapter
        if (position != -1) binding.partnerZodiacRv.smoothScrollToPosition(position)
    }

    /**
     * Same steps as initPartnerAdapter, but matches against and writes userZodiac and drives the
     * user's list.
     */
    private fun initYourAdapter(zodiacs: List<Zodiac>) {
        // JSON round trip gives this list its own Zodiac objects, so selection is kept apart
        val list = getObjectList(Gson().toJson(zodiacs), Zodiac::class.java)
        val arrayList = arrayListOf<Zodiac>().apply {
            addAll(list!!.toList())
        }
        var position = -1
        if (userZodiac.isNotEmpty()) {
            for (i in 0 until arrayList.size) {
                if (arrayList[i].key == userZodiac) {
                    arrayList[i].selected = true
                    position = i
                }
            }
        }
        yourAdapter = ZodiacBothAdapter(arrayList) {
            val index = arrayList.indexOf(it)
            arrayList.forEach { item -> item.selected = false }
            arrayList[index].selected = true
            userZodiac = arrayList[index].key
            yourAdapter?.notifyDataSetChanged()
        }
        binding.yourZodiacRv.adapter = yourAdapter
        if (position != -1) binding.yourZodiacRv.smoothScrollToPosition(position)
    }

    companion object {
        /**
         * Both values must be Parcelable to go into the bundle that initUI reads them back from.
         */
        fun create(model: LogicParameter, listener: PagerClickListener): ZodiacBothFragment {
            val fragment = ZodiacBothFragment()
            val bundle = Bundle()
            bundle.putParcelable(BaseSheetFragment.EXT1, model)
            bundle.putParcelable(BaseSheetFragment.EXT2, listener)
            fragment.arguments = bundle
            return fragment
        }
    }
}
