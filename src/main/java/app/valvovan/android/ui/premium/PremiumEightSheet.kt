/*
 * Shows a full-screen subscription paywall sheet whose text, packages, image or video and close
 * delay all come from the shared view model's package data. initUI requests that data if it is
 * absent. The packageModel observer then fills the page, selects a package and posts the delayed
 * close button. Tapping continue resolves a store product through RevenueManager and starts the
 * purchase, and the base64 receipt goes to sharedViewModel.buyAndroid. That observer, or the
 * restore observer, reports "PURCHASE", "RESTORE" or "SKIP_CLOSE" through setFragmentResult and
 * then dismisses the sheet.
 */
package app.valvovan.android.ui.premium

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import app.valvovan.android.MainActivity
import app.valvovan.android.R
import app.valvovan.android.RevenueManager
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.SheetPremiumEightBinding
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.Package
import app.valvovan.android.network.models.PackageSettings
import app.valvovan.android.network.models.SubPackageMain
import app.valvovan.android.ui.onboarding.BoardingViewModel
import app.valvovan.android.ui.premium.adapter.EightAdapter
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.BillingManager
import app.valvovan.android.util.ext.getDp
import app.valvovan.android.util.ext.hide
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.ext.show
import app.valvovan.android.util.ext.showDialogProgress
import app.valvovan.android.util.ext.toast
import app.valvovan.android.util.getObjectList
import com.google.gson.Gson
import com.revenuecat.purchases.models.StoreProduct
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumEightSheet :
    BaseSheetFragment<SheetPremiumEightBinding>(SheetPremiumEightBinding::inflate) {

    val viewModel: BoardingViewModel by viewModel()
    val sharedViewModel: SharedViewModel by sharedViewModel()
    private val billingManager: BillingManager by inject()
    private val appsFlyerHelper: AppsFlyerHelper by inject()
    /**
     * Built by initPackageAdapter and used by itemClick to redraw the selection after the selected
     * flags change.
     */
    var eightAdapter: EightAdapter? = null
    var settingModel: PackageSettings? = null
    var selectedPackage: Package? = null
    var selectedStoredModel: StoreProduct? = null
    var isVideo = false
    /**
     * Tracking key sent with every saveOperation call, built in the packageModel observer, for
     * example "v8-1-0-image-intro".
     */
    var landingType: String = ""
    var restoreToastText: String = ""
    /**
     * Switch label shown when the selected package has no free trial; freeTrialEnabled is the
     * label for a package that has one. setPage fills both.
     */
    var enableFreeTrial: String = ""
    var freeTrialEnabled: String = ""
    private var pushId: String = ""
    var packagesList = arrayListOf<Package>()
    /**
     * Stays -1 until a package is chosen. After that it holds the chosen position, so a later
     * packageModel emission reselects the same package instead of v8ChosedIndex.
     */
    var cacheIndex: Int = -1
    /**
     * Runs on the main looper, so the delayed close-button task may touch views directly.
     */
    private val taskHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun onDestroyView() {
        // Drops the pending close-button task before the view goes.
        cancelTask()
        super.onDestroyView()
    }

    override val enabledDraggable = false

    override val isFullScreen = true

    /**
     * Hides any progress dialog left open by a purchase or restore still in flight, but only while
     * the fragment is attached.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (isAdded) showDialogProgress(false)
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Video playback follows the fragment lifecycle only in video mode, which the packageModel
        // observer switches on.
        if (isVideo) binding.videoLayout.onResumeVideoLayout()
    }

    override fun onPause() {
        super.onPause()
        if (isVideo) binding.videoLayout.onPauseVideoLayout()
    }

    override fun initUI() {
        // The push id is read before the observers build landingType from it.
        appsFlyerHelper.logEvent(requireContext(), "PREMIUM_V8", null)
        pushId = getIntentId()
        // Fetches packages only once, because a later open of the sheet reuses the data already in
        // the shared view model.
        if (sharedViewModel.packageModel.value == null) {
            sharedViewModel.getSubPackages()
        }
        changeSize()
    }

    private fun cancelTask() {
        taskHandler.removeCallbacksAndMessages(null)
    }

    private fun changeSize() {
        // Uses the raw display height in pixels, so any screen 800 px tall or less loses the title
        // and the cancel-anytime line.
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels
        if (heightPixels <= 800) {
            binding.titleTv.hide()
            binding.cancelAnyTimeTv.hide()
        }
        val density = requireContext().resources.displayMetrics.density
        // Density picks one of four layouts. For example, 2.75 falls in the first branch with a
        // 280 dp video, 1.5 gets 220 dp and 1.0 gets 140. At 3.0 or above only the video gradient
        // is hidden. The margins are plain pixel values with no getDp call.
        if (density < 3.0) {
            if (density in 2.0..3.0) {
                binding.continueCl.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 16
                    bottomMargin = 12
                }
                binding.freeCL.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 8
                    bottomMargin = 8
                }
                binding.videoLayout.layoutParams.height = getDp(280)
                binding.videoLayout.requestLayout()
            } else if (density >= 1.5) {
                binding.continueCl.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 4
                    bottomMargin = 4
                }
                binding.freeCL.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 12
                    bottomMargin = 8
                }
                binding.videoLayout.layoutParams.height = getDp(220)
                binding.videoLayout.requestLayout()
            } else {
                binding.continueCl.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 4
                    bottomMargin = 4
                }
                binding.freeCL.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 12
                    bottomMargin = 8
                }
                binding.videoLayout.layoutParams.height = getDp(140)
                binding.videoLayout.requestLayout()
            }
        } else {
            binding.videoGradientIv.hide()
        }
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            // Keeps the localized nothing-to-restore text for both restore failure paths, or an
            // empty string when it is missing.
            restoreToastText = it?.localizations?.app?.nothingToRestore.orEmpty()
        }
        sharedViewModel.packageModel.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                settingModel = data.settings
                // setPage runs before setPackage so that the trial labels used by setSwitch are
                // already filled.
                data.localizations?.let {
                    setPage(it)
                }
                var index = settingModel?.v8ChosedIndex ?: 0
                val isVideo = settingModel?.v8IsVideo ?: false
                if (isVideo) {
                    this.isVideo = true
                    binding.image.visibility = View.GONE
                    binding.videoLayout.visibility = View.VISIBLE
                } else {
                    binding.image.visibility = View.VISIBLE
                    binding.videoLayout.visibility = View.GONE
                }
                // A user's earlier pick overrides the configured default index.
                if (cacheIndex != -1) {
                    index = cacheIndex
                }
                data.packagesV8?.let { packages ->
                    if (packages.isNotEmpty()) {
                        setPackage(packages, index)
                    }
                }
                landingType = when {
                    // Example: push id "abc", index 1, video mode and video name "intro" give
                    // "push_abc_v8-1-0-video-intro". A null video name appears as the text "null".
                    pushId.isNotBlank() -> "push_${pushId}_v8-${index}-0-${if (isVideo) "video" else "image"}-${settingModel?.v8VideoName}"
                    else -> "v8-${index}-0-${if (isVideo) "video" else "image"}-${settingModel?.v8VideoName}"
                }

                // The close button only appears after the configured delay
                if (settingModel?.canClose == true) {
                    // canCloseSec is in seconds, so 5 becomes 5000 ms.
                    val millis = settingModel!!.canCloseSec * 1000L
                    // The callback touches binding, so onDestroyView drops it through cancelTask; a
                    // sheet that only stops keeps it.
                    taskHandler.postDelayed({ binding.closeIv.visibility = View.VISIBLE }, millis)
                }
                sharedViewModel.saveOperation("v8", landingType, "add_to_wishlist")

            }
        }
        sharedViewModel.buyAndroidRestore.observe(viewLifecycleOwner) { response ->
            if (response is Resource.Success) {
                // Success sends "RESTORE" to the caller and closes the sheet. Any other state
                // hides the progress and shows the nothing-to-restore toast.
                if (isAdded) showDialogProgress(false)
                setFragmentResult("RESTORE", Bundle.EMPTY)
                dismiss()
            } else {
                if (isAdded) {
                    showDialogProgress(false)
                    toast(restoreToastText)
                }
            }
        }
        sharedViewModel.buyAndroid.observe(viewLifecycleOwner) { response ->
            if (isAdded) showDialogProgress(false)
            if (response is Resource.Success) {
                // The progress is already hidden at this point. A Success whose body lacks success
                // == true leaves the sheet open with no message.
                if (response.data?.success != true) return@observe
                sharedViewModel.saveOperation(
                    selectedPackage?.productId.orEmpty(),
                    landingType,
                    "logPurchasedSubscription",
                    selectedPackage?.hasFreeTrial ?: false,
                    selectedPackage
                )
                if (isAdded) showDialogProgress(false)
                setFragmentResult("PURCHASE", Bundle.EMPTY)
                dismiss()
            }
        }
    }

    override fun listeners() {
        // Logs the close as a removal before reporting "SKIP_CLOSE".
        binding.closeIv.setOnSingleClickListener {
            sharedViewModel.saveOperation("v8", landingType, "remove_from_cart")
            setFragmentResult("SKIP_CLOSE", Bundle.EMPTY)
            dismiss()
        }
        binding.privacyTv.setOnSingleClickListener { settingModel?.privacyUrl?.let { openWebView(it) } }
        binding.restoreTv.setOnSingleClickListener {
            // A blank billing representation means there is nothing to send yet. The code shows
            // the toast and asks the billing manager to connect again, so a later tap can succeed.
            billingManager.base64Representation.let {
                if (!it.isNullOrBlank()) {
                    if (isAdded) showDialogProgress(true)
                    sharedViewModel.buyAndroidRestore(it, "")
                } else {
                    toast(restoreToastText)
                    billingManager.connect()
                }
            }
        }
        binding.tosTv.setOnSingleClickListener { settingModel?.tosUrl?.let { openWebView(it) } }
        // Fires only when the checked value actually changes. This stops the loop through
        // setSwitch, because the package picked by checkFree has the same trial flag.
        binding.freeSwitch.setOnCheckedChangeListener { _, _ ->
            checkFree(binding.freeSwitch.isChecked)
        }
        // Tapping the whole trial row flips the switch state by choosing a package with the
        // opposite trial flag.
        binding.freeCL.setOnClickListener {
            checkFree(!binding.freeSwitch.isChecked)
        }
        binding.continueCl.setOnSingleClickListener {
            // Three outcomes are possible. A resolved product starts the purchase, an error
            // message is shown as a toast, and the third callback refreshes RevenueManager data
            // through reSubscription.
            RevenueManager.getStorePackage(selectedPackage?.productId.orEmpty(), {
                selectedStoredModel = it
                startPurchase()
            }, {
                selectedStoredModel = null
                toast(it)
            }, {
                reSubscription()
            })
        }
    }

    private fun reSubscription() {
        if (isAdded) showDialogProgress(true)
        // The first callback only clears the progress. The second replays the continue click, so
        // getStorePackage runs again against the refreshed data.
        RevenueManager.fetchData(
            {
                showDialogProgress(false)
            },
            {
                showDialogProgress(false)
                if (isAdded) binding.continueCl.performClick()
            }
        )
    }

    /**
     * Clears the intent action after reading the id, so the tracking id from a notification is
     * used once. Later calls on the same intent return an empty string.
     */
    private fun getIntentId(): String {
        var id = ""
        requireActivity().intent?.let {
            if (it.action == "ACTION_NOTIFICATION") {
                id = it.extras?.getString("tracking_id").orEmpty()
                it.action = null
            }
        }
        return id
    }

    private fun initPackageAdapter(packages: List<Package>) {
        // packagesList is rebuilt from what getObjectList returns for the JSON of the given
        // packages. It replaces the list reference rather than clearing the old one.
        val json = Gson().toJson(packages)
        packagesList = arrayListOf()
        val list = getObjectList(json, Package::class.java)!!.toList()
        packagesList.addAll(list)
        eightAdapter = EightAdapter(packagesList) {
            // Storing the tapped position in cacheIndex lets a repeated packageModel emission keep
            // this choice.
            val index = packagesList.indexOf(it)
            cacheIndex = index
            itemClick(it)
        }
        binding.packageRv.adapter = eightAdapter
    }

    private fun itemClick(item: Package) {
        // Clears every selected flag and then marks only the tapped package, so exactly one item
        // appears chosen.
        val index = packagesList.indexOf(item)
        packagesList.forEach { it.selected = false }
        packagesList[index].selected = true
        eightAdapter?.notifyDataSetChanged()
        val subTitle = packagesList[index].v8ButtonUnderTitle
        binding.btnTitle.text = packagesList[index].v8ButtonTitle
        if (!subTitle.isNullOrEmpty()) {
            binding.btnSubTitle.text = subTitle
            binding.btnSubTitle.show()
        } else {
            binding.btnSubTitle.hide()
        }
        binding.cancelAnyTimeTv.text = packagesList[index].v8UnderButton
        val hasFree = packagesList[index].hasFreeTrial ?: false
        setSwitch(hasFree)
        // A package with a product id becomes the purchase target and immediately triggers the
        // continue flow. Picking a package therefore starts checkout right away.
        if (item.productId.isNotBlank()) {
            selectedPackage = item
            binding.continueCl.performClick()
        }
    }

    /**
     * Sets the switch, its label, the row background and the icon on the cancel-anytime line from
     * one trial flag. A guarantee icon is shown when a trial is available and a cancel-anytime
     * icon when it is not.
     */
    private fun setSwitch(hasFree: Boolean) {
        binding.freeSwitch.isChecked = hasFree
        binding.enableTrialText.text = if (hasFree) freeTrialEnabled else enableFreeTrial
        binding.freeCL.background =
            if (hasFree) ContextCompat.getDrawable(requireContext(), R.drawable.bg_v8_free_selected)
            else ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_v8_free_unselected
            )
        if (hasFree)
            binding.cancelAnyTimeTv.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_guarante,
                0,
                0,
                0
            )
        else
            binding.cancelAnyTimeTv.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_cancel_anytime,
                0,
                0,
                0
            )
    }

    /**
     * If the v8 block is missing, only the privacy, restore, terms and bottom texts are set, and
     * the trial labels stay as they were.
     */
    private fun setPage(localizations: SubPackageMain) {
        localizations.v8?.let { page ->
            binding.titleTv.text = page.title
            binding.benefit1Tv.text = page.benefit1
            binding.benefit2Tv.text = page.benefit2
            binding.benefit3Tv.text = page.benefit3
            enableFreeTrial = page.enableFreeTrial
            freeTrialEnabled = page.freeTrialEnabled
            binding.enableTrialText.text = enableFreeTrial
        }
        binding.privacyTv.text = localizations.privacy
        binding.restoreTv.text = localizations.restore
        binding.tosTv.text = localizations.tos
        binding.subInfoTv.text = localizations.androidBottom
    }

    /**
     * index must be a valid position in packages. Unlike itemClick, this method marks and shows
     * the package without starting a purchase.
     */
    private fun setPackage(packages: List<Package>, index: Int) {
        cacheIndex = index
        packages.forEachIndexed { position, item ->
            item.selected = (index == position)
        }

        val subTitle = packages[index].v8ButtonUnderTitle
        binding.btnTitle.text = packages[index].v8ButtonTitle
        if (!subTitle.isNullOrEmpty()) {
            binding.btnSubTitle.text = subTitle
            binding.btnSubTitle.show()
        } else {
            binding.btnSubTitle.hide()
        }
        binding.cancelAnyTimeTv.text = packages[index].v8UnderButton

        val hasFree = packages[index].hasFreeTrial ?: false
        binding.enableTrialText.text = if (hasFree) freeTrialEnabled else enableFreeTrial

        setSwitch(hasFree)
        // A package with a blank product id leaves the previous selectedPackage in place.
        if (!packages[index].productId.isNullOrBlank()) {
            selectedPackage = packages[index]
        }
        if (packages.isNotEmpty()) {
            initPackageAdapter(packages)
        }

    }

    /**
     * Called only from the getStorePackage success callback, which sets selectedStoredModel just
     * before it.
     */
    private fun startPurchase() {
        sharedViewModel.saveOperation(
            selectedPackage?.productId.orEmpty(),
            landingType,
            "begin_checkout"
        )
        (activity as? MainActivity)?.isRefresh = false
        RevenueManager.makePurchase(
            this,
            selectedStoredModel!!,
            {
                if (isAdded) showDialogProgress(true)
                // The purchase's original JSON is sent as single-line Base64 (NO_WRAP), and the
                // buyAndroid observer acts on the server's answer.
                val originalJson = it.originalJson.toString().toByteArray()
                val base64 = Base64.encodeToString(originalJson, Base64.NO_WRAP)
                sharedViewModel.buyAndroid(base64, "")
            },
            {
                // Purchase errors are shown only while the fragment is attached, because the
                // callback can arrive after the sheet is gone.
                if (isAdded) {
                    showDialogProgress(false)
                    toast(it)
                }
            }
        )
    }

    /**
     * Chooses the first package whose trial flag matches the requested state. first throws when no
     * package matches, so the list needs at least one package of each kind.
     */
    private fun checkFree(check: Boolean) {
        if (packagesList.isNotEmpty()) {
            if (!check) itemClick(packagesList.first { it.hasFreeTrial == false })
            else itemClick(packagesList.first { it.hasFreeTrial == true })
        }
    }
}
