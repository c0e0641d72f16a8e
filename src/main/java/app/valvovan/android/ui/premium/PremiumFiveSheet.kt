/*
 * Shows a full-screen premium sheet that cannot be dragged: a localized plan comparison, a
 * selectable list of packages and auto-scrolling user comments. initUI logs an event, reads any
 * notification tracking id and asks for packages when none are cached. The packageModel observer
 * then fills the page, preselects a package, records a wishlist operation and may schedule the
 * close icon. Continue opens a popup with the chosen index, and a later "PURCHASE" result is
 * passed on to the caller before the sheet closes. Delayed UI work runs through one main-thread
 * Handler so that it can be cancelled in one place.
 */
package app.valvovan.android.ui.premium

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.R
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.SheetPremiumFiveBinding
import app.valvovan.android.network.models.CommentModel
import app.valvovan.android.network.models.Package
import app.valvovan.android.network.models.PackageSettings
import app.valvovan.android.network.models.SubPackageMain
import app.valvovan.android.ui.onboarding.BoardingViewModel
import app.valvovan.android.ui.premium.adapter.CommentAdapter
import app.valvovan.android.ui.premium.adapter.PremiumAdapter
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.getObjectList
import com.google.gson.Gson
import java.util.Timer
import kotlin.concurrent.schedule
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumFiveSheet : BaseSheetFragment<SheetPremiumFiveBinding>(
    inflate = SheetPremiumFiveBinding::inflate
) {
    /**
     * Starts at the settings' v5ChosedIndex and is replaced whenever a package is tapped; it is
     * sent to the popup on continue.
     */
    var selectedIndex: Int = 0
    val viewModel by viewModel<BoardingViewModel>()
    val sharedViewModel by sharedViewModel<SharedViewModel>()
    /**
     * Stays empty unless the activity was started with the "ACTION_NOTIFICATION" action.
     */
    private var pushId: String = ""

    private val appsFlyerHelper: AppsFlyerHelper by inject()

    var premiumAdapter: PremiumAdapter? = null
    var commentAdapter: CommentAdapter? = null
    /**
     * Milliseconds between comment scroll steps; it is read only when initCommentAdapter schedules
     * the timer.
     */
    var scrollTime = 5000L
    /**
     * The Timer ticks the comment scroll on its own background thread and hands each step to
     * taskHandler on the main thread. onStop cancels it, and a cancelled Timer accepts no new
     * tasks.
     */
    private val timer = Timer()
    /**
     * Carries the close-icon reveal, the purchase forward and every comment scroll step, so one
     * removeCallbacksAndMessages(null) drops them all.
     */
    private val taskHandler by lazy { Handler(Looper.getMainLooper()) }
    var settingModel: PackageSettings? = null
    var landingType = ""

    /**
     * Held as a field so onStop can remove this exact pending callback.
     */
    private val forwardPurchase = Runnable {
        setFragmentResult("PURCHASE", Bundle.EMPTY)
        dismiss()
    }

    private fun cancelTask() {
        taskHandler.removeCallbacksAndMessages(null)
    }


    override fun onStop() {
        timer.cancel()
        // A purchase not yet forwarded is dropped, as dismiss may not run once the state is saved.
        taskHandler.removeCallbacks(forwardPurchase)
        super.onStop()
    }

    override fun onDestroyView() {
        cancelTask()
        super.onDestroyView()
    }

    override fun initUI() {
        appsFlyerHelper.logEvent(requireContext(), "PREMIUM_V5", null)
        // getIntentId clears the intent action, so the tracking id is taken only on the first read
        // of that intent.
        pushId = getIntentId()
        if (sharedViewModel.packageModel.value == null) {
            sharedViewModel.getSubPackages()
        }
    }

    override fun observers() {
        // Forward a completed purchase to the caller shortly after it arrives, then close
        setFragmentResultListener("PURCHASE") { _, _ ->
            taskHandler.postDelayed(forwardPurchase, 500)
        }

        sharedViewModel.apply {
            packageModel.observe(viewLifecycleOwner) { data ->
                data?.let { model ->
                    this@PremiumFiveSheet.settingModel = model.settings
                    setPage(model.localizations)
                    // Marks the chosen package on the shared model before initPremiumAdapter
                    // copies the list, so the copy keeps the flag.
                    selectedIndex = this@PremiumFiveSheet.settingModel?.v5ChosedIndex ?: 0
                    model.packagesV5?.get(selectedIndex)?.selected = true
                    model.packagesV5?.let {
                        if (it.isNotEmpty()) {
                            val btnTitle = model.packagesV5?.get(selectedIndex)?.v5ButtonTitle
                            binding.fiveContinueBtn.text = btnTitle

                            initPremiumAdapter(it)
                        }
                    }

                    // Uses the index at load time. For example, pushId "abc" with index 1 gives
                    // "push_abc_v5-1", and with no push it gives "v5-1".
                    landingType =
                        if (pushId.isNotBlank()) "push_${pushId}_v5-$selectedIndex" else "v5-$selectedIndex"
                    saveOperation("v5", landingType, "add_to_wishlist")

                    model.settings?.let { settingModel ->
                        if (settingModel.canClose) {
                            // canCloseSec is in seconds, so 3 gives 3000 ms. onDestroyView removes
                            // this callback if it has not run yet.
                            taskHandler.postDelayed({
                                binding.closeIv.visibility = View.VISIBLE
                            }, (settingModel.canCloseSec * 1000).toLong())
                        }
                    }

                }
            }
        }
    }

    override fun listeners() {
        // Records the removal under the same landingType as the wishlist entry, then tells the
        // caller the sheet was skipped.
        binding.closeIv.setOnSingleClickListener {
            sharedViewModel.saveOperation("v5", landingType, "remove_from_cart")
            setFragmentResult("SKIP_CLOSE", Bundle.EMPTY)
            dismiss()
        }

        binding.fiveContinueBtn.setOnSingleClickListener {
            navigate(R.id.fivePopupSheet, bundleOf(EXT1 to selectedIndex))
        }
    }

    override val enabledDraggable: Boolean
        get() = false
    override val isFullScreen: Boolean
        get() = true

    /**
     * Setting the action to null means that showing the sheet again with the same activity intent
     * yields "".
     */
    private fun getIntentId(): String {
        if (requireActivity().intent != null && requireActivity().intent.action == "ACTION_NOTIFICATION") {
            val id = requireActivity().intent.extras?.getString("tracking_id") ?: ""
            requireActivity().intent.action = null
            return id
        } else return ""
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initPremiumAdapter(data: List<Package>) {
        // The Gson round trip builds new Package objects, so selection changes here never alter
        // the packages held by sharedViewModel.
        val json = Gson().toJson(data)
        val list = ArrayList<Package>()
        list.addAll(json.getObjectList(Package::class.java)!!.toList())
        // Each tap finds the tapped item's index, clears every selected flag, sets the one at that
        // index, redraws the list and changes the button title to match.
        premiumAdapter = PremiumAdapter(list) { selectedModel ->
            val index = list.indexOf(selectedModel)
            selectedIndex = index

            list.onEach { model -> model.selected = false }
            list[index].selected = true
            premiumAdapter?.notifyDataSetChanged()

            binding.fiveContinueBtn.text = list[index].v5ButtonTitle
        }
        binding.premiumRv.adapter = premiumAdapter
        // Both RecyclerViews share one adapter, so a single notifyDataSetChanged refreshes both
        // lists.
        binding.premium2Rv.adapter = premiumAdapter
    }


    private fun initCommentAdapter(data: List<CommentModel>) {
        commentAdapter = CommentAdapter(data)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.commentRv.layoutManager = layoutManager
        binding.commentRv.adapter = commentAdapter
        // schedule throws IllegalStateException once onStop has cancelled the timer, and this
        // catch swallows it, which leaves the comments still.
        try {
            // Auto-scroll the comments one by one, jumping back to the first after the last
            timer.schedule(0, scrollTime) { taskHandler.post {
                // With 4 comments the last index is 3: if position 1 is the last one fully
                // visible, it scrolls to 2, and at 3 it scrolls back to 0. When nothing is fully
                // visible the position is -1, which is below 3, so it scrolls to 0.
                if (layoutManager.findLastCompletelyVisibleItemPosition() < commentAdapter!!.itemCount - 1) {
                    binding.commentRv.layoutManager?.smoothScrollToPosition(
                        binding.commentRv,
                        RecyclerView.State(),
                        layoutManager.findLastCompletelyVisibleItemPosition() + 1
                    )
                } else if (layoutManager.findLastCompletelyVisibleItemPosition() == commentAdapter!!.itemCount - 1) {
                    binding.commentRv.layoutManager?.smoothScrollToPosition(
                        binding.commentRv,
                        RecyclerView.State(),
                        0
                    )
                }
            } }
        } catch (_: Exception) {
        }
    }

    /**
     * Every text comes from localizations.v5. If that is null, each field gets null text and no
     * comment list is set up.
     */
    private fun setPage(localizations: SubPackageMain?) {
        val model = localizations?.v5

        binding.apply {
            titleTv.text = model?.title
            descTv.text = model?.desc
            getPremiumTv.text = model?.getPremium
            bemoreExclusiveTv.text = model?.bemoreExclusive

            rowHeader.setRowHeader(model?.free)
            rowOne.setRow(model?.usage, model?.limited, model?.unlimited)
            rowTwo.setRow(model?.aiTitle, model?.normal, model?.advanced)
            rowThree.setRow(model?.aiModel, model?.curie, model?.davinci)

            rowFour.setRowWithImage(model?.dialogue)
            rowFive.setRowWithImage(model?.giftCoin)
            rowSix.setRowWithImage(model?.adfreeUsage)

            whatPremiumSaysTv.text = model?.whatPremiumSays
            choosePlanTv.text = model?.chooseAPlan
        }

        // The comment adapter and its timer are set up only for a non-empty list, so an empty list
        // leaves commentRv without an adapter.
        if (!model?.comments.isNullOrEmpty()) {
            initCommentAdapter(model?.comments!!)
        }
    }
}
