/*
 * Runs a bottom sheet that steps through the pages of a logic model, then submits the answers
 * gathered along the way. The pager adapter receives this fragment and the model from navigation
 * arguments. Each page reports up to two answers through the next-page listener, and they are
 * stored in order. After the last page, finishLogic serialises the answers, passes them to the
 * shared chat view model, posts a close result and dismisses the sheet.
 */
package app.valvovan.android.ui.logic

import android.os.Bundle
import android.os.Parcel
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.valvovan.android.R
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.SheetLogicBinding
import app.valvovan.android.network.models.LogicModel
import app.valvovan.android.ui.home.ChatViewModel
import app.valvovan.android.ui.home.HomeFragment
import app.valvovan.android.ui.logic.adapter.LogicPagerAdapter
import app.valvovan.android.util.PrefService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LogicSheet : BaseSheetFragment<SheetLogicBinding>(SheetLogicBinding::inflate) {
    private val chatViewModel: ChatViewModel by sharedViewModel()
    private val prefService: PrefService by inject()
    private val args: LogicSheetArgs by navArgs()
    /**
     * Set from the navigation arguments in initUI; finishLogic later reads its logicId.
     */
    var logicModel: LogicModel? = null

    override val sheetTheme: Int get() {
        return R.style.PopSheetDarkStyle
    }

    private var logicPagerAdapter: LogicPagerAdapter? = null

    /**
     * Holds answers in the order pages report them; finishLogic serialises this list.
     */
    val logicResults = arrayListOf<PagerModel>()

    override fun initUI() {
        logicModel = args.data
        logicPagerAdapter = LogicPagerAdapter(
            this,
            logicModel!!
        )
        logicPagerAdapter!!.setNextPageListener(
            object : PagerClickListener {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                }

                override fun onNextPage(data: PagerData) {
                    data.item1?.let { model ->
                        logicResults.add(model)
                    }
                    data.item2?.let { model ->
                        logicResults.add(model)
                    }
                    // On the last page the collected answers are submitted
                    if (((binding.pager.adapter?.itemCount ?: 0) - 1) == binding.pager.currentItem
                    ) {
                        finishLogic()
                    } else {
                        binding.pager.setCurrentItem(binding.pager.currentItem + 1, false)
                    }
                }
            }
        )
        // Swiping is disabled, so pages advance only through onNextPage.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = logicPagerAdapter
    }

    private fun finishLogic() {
        val jsonArray = JsonArray()
        for (logicResult in logicResults) {
            // Each answer becomes its own single-property object, so key "a" and value "b" add
            // {"a":"b"} to the array.
            val jsonObject = JsonObject()
            jsonObject.addProperty(
                logicResult.key,
                logicResult.value
            )
            jsonArray.add(jsonObject)
        }
        // A missing logicId is sent as an empty string.
        chatViewModel.createLogic(logicModel?.logicId ?: "", jsonArray.toString(), prefService.volumeClose)
        // HomeFragment is notified under CLOSE_LOGIC before the sheet is dismissed.
        setFragmentResult(HomeFragment.CLOSE_LOGIC, Bundle.EMPTY)
        dismiss()
    }
}
