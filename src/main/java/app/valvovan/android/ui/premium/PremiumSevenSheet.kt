package app.valvovan.android.ui.premium

import android.content.DialogInterface
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.valvovan.android.MainActivity
import app.valvovan.android.RevenueManager
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.SheetPremiumSevenBinding
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.Package
import app.valvovan.android.network.models.PackageSettings
import app.valvovan.android.network.models.SubPackageMain
import app.valvovan.android.ui.onboarding.BoardingViewModel
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.BillingManager
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.ext.showDialogProgress
import app.valvovan.android.util.ext.toast
import com.revenuecat.purchases.models.StoreProduct
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Paywall sheet: initUI reads the launch arguments and any push id, observers fill the page from
 * shared package data and react to purchase and restore results, and listeners start checkout,
 * restore or close. Each exit path reports to the parent through a fragment result ("PURCHASE",
 * "RESTORE" or "SKIP_CLOSE") before dismissing.
 */
class PremiumSevenSheet :
    BaseSheetFragment<SheetPremiumSevenBinding>(SheetPremiumSevenBinding::inflate) {

    val viewModel: BoardingViewModel by viewModel()
    val sharedViewModel: SharedViewModel by sharedViewModel()
    private val appsFlyerHelper: AppsFlyerHelper by inject()
    private val billingManager: BillingManager by inject()

    /**
     * Set by setPackage to the first package of the chosen list; while it is null, tapping
     * continue does nothing.
     */
    var selectedPackage: Package? = null
    var selectedStoredModel: StoreProduct? = null
    var settingModel: PackageSettings? = null

    override val enabledDraggable: Boolean
        get() = false

    override val isFullScreen: Boolean
        get() = true

    /**
     * Chooses between the banner and the plain V7 package list and landing names; it is read each
     * time packageModel emits.
     */
    var isBanner = false
    var landingType: String = ""
    /**
     * Stays empty until settingModel emits; it is shown when a restore has no receipt or does not
     * succeed.
     */
    var restoreToastText: String = ""
    var landingProductId: String = ""

    /**
     * Holds the notification tracking id, or stays blank when the sheet was not opened from a
     * push.
     */
    private var pushId: String = ""

    /**
     * Bound to the main looper so the delayed close-button reveal runs on the UI thread;
     * cancelTask clears everything it holds.
     */
    private val taskHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun initUI() {

        // The "data" argument must be a bundle; its EXT1 value picks the variant below.
        val data = arguments?.get("data") as BaseBundle

        val ext1 = data.getString(EXT1) ?: ""

        // getIntentId clears the intent action, so a later call on the same activity intent
        // returns an empty id.
        pushId = getIntentId()

        // Only the exact value "v7banner" selects the banner variant, which also logs a separate
        // event name.
        if (ext1 == "v7banner") {
            isBanner = true
            appsFlyerHelper.logEvent(requireContext(), "PREMIUM_V7banner", null)
        } else {
            isBanner = false
            appsFlyerHelper.logEvent(requireContext(), "PREMIUM_V7", null)
        }

        // Requests packages only when none are cached; otherwise the observer renders the value
        // already held.
        if (sharedViewModel.packageModel.value == null) {
            sharedViewModel.getSubPackages()
        }
    }

    override fun observers() {

        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            restoreToastText = it?.localizations?.app?.nothingToRestore ?: ""
        }

        sharedViewModel.packageModel.observe(viewLifecycleOwner) {

            // A null emission leaves the page as it was.
            if (it == null) return@observe

            settingModel = it.settings

            val list = if (isBanner) it.packagesV7Banner else it.packagesV7

            setPackage(list)
            setPage(it.localizations)

            val landingName = if (isBanner) "V7banner" else "v7"
            // For example, pushId "42" on the banner variant gives "push_42_V7banner"; with no
            // push it is just "V7banner".
            landingType = if (pushId.isBlank().not()) "push_${pushId}_$landingName" else landingName
            landingProductId = if (isBanner) "V7banner" else "v7"

            // canCloseSec is in seconds, so 3 becomes a 3000 ms delay. A pending reveal is dropped
            // in onDestroyView through cancelTask, so it cannot touch binding after the view is
            // gone.
            settingModel?.let { settings ->
                if (settings.canClose) {
                    // Reveal the close button once the configured delay has passed
                    taskHandler.postDelayed({
                        binding.closeIv.visibility = View.VISIBLE
                    }, (1_000 * settings.canCloseSec).toLong())
                }
            }
            // Runs on every non-null packageModel emission, so each emission logs another
            // "add_to_wishlist".
            sharedViewModel.saveOperation(landingProductId, landingType, "add_to_wishlist")
        }

        sharedViewModel.buyAndroid.observe(viewLifecycleOwner) {
            // Progress is hidden on any emission, including failures, so a failed purchase does
            // not leave the spinner up.
            if (isAdded) showDialogProgress(false)
            // Only a Success whose body reports success counts as a completed purchase. Any other
            // state leaves the sheet open.
            if (it is Resource.Success && it.data != null && it.data.success) {
                // Records the purchase with the product id, its free-trial flag and the package
                // itself, before the parent is notified.
                sharedViewModel.saveOperation(selectedPackage?.productId ?: "", landingType, "logPurchasedSubscription", selectedPackage?.hasFreeTrial ?: false, selectedPackage)
                if (isAdded) showDialogProgress(false)
                setFragmentResult("PURCHASE", Bundle.EMPTY)
                dismiss()
            }
        }

        sharedViewModel.buyAndroidRestore.observe(viewLifecycleOwner) {
            // Any state other than Success hides progress and shows the nothing-to-restore text,
            // keeping the sheet open.
            if (it is Resource.Success) {
                if (isAdded) showDialogProgress(false)
                setFragmentResult("RESTORE", Bundle.EMPTY)
                dismiss()
            } else if (isAdded) {
                showDialogProgress(false)
                toast(restoreToastText)
            }
        }
    }

    private fun cancelTask() {
        // A null token removes every pending callback and message, including the close-button
        // reveal.
        taskHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        cancelTask()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The isAdded check skips hiding progress when the dismiss arrives after the fragment is
        // detached.
        if (isAdded) {
            showDialogProgress(false)
        }
        super.onDismiss(dialog)
    }

    override fun listeners() {

        binding.closeIv.setOnSingleClickListener {
            // Logs "remove_from_cart" for the current landing before the parent is told the user
            // closed the sheet.
            sharedViewModel.saveOperation(landingProductId, landingType, "remove_from_cart")
            setFragmentResult("SKIP_CLOSE", Bundle.EMPTY)
            dismiss()
        }

        binding.privacyTv.setOnSingleClickListener {
            settingModel?.let { settings -> settings.privacyUrl?.let { url -> openWebView(url) } }
        }

        binding.tosTv.setOnSingleClickListener {
            settingModel?.let { settings -> settings.tosUrl?.let { url -> openWebView(url) } }
        }

        binding.restoreTv.setOnSingleClickListener {
            // Restoring needs the stored receipt; when it is missing, the user sees the toast and
            // the billing connection is reopened, so a later tap may find one.
            val receipt = billingManager.base64Representation
            if (!receipt.isNullOrBlank()) {
                if (isAdded) showDialogProgress(true)
                sharedViewModel.buyAndroidRestore(receipt, "")
            } else {
                toast(restoreToastText)
                billingManager.connect()
            }
        }

        binding.continueBtn.setOnSingleClickListener {
            selectedPackage?.let {
                // The three callbacks handle a found product (start checkout), a lookup error
                // (clear and show the message) and a third case that refreshes store data through
                // reSubscription.
                RevenueManager.getStorePackage(it.productId, { storeProduct ->
                    selectedStoredModel = storeProduct
                    startPurchase()
                }, { message ->
                    selectedStoredModel = null
                    toast(message)
                }, {
                    reSubscription()
                })
            }
        }
    }

    private fun reSubscription() {
        if (isAdded) showDialogProgress(true)
        // Only the second callback retries: it taps continue again, so the lookup reruns on
        // refreshed data; the first callback just hides progress.
        RevenueManager.fetchData({
            showDialogProgress(false)
        }, {
            showDialogProgress(false)
            if (isAdded) binding.continueBtn.performClick()
        })
    }

    private fun startPurchase() {
        // "begin_checkout" is logged with the product id before the store flow opens.
        sharedViewModel.saveOperation(selectedPackage?.productId ?: "", landingType, "begin_checkout")
        (activity as? MainActivity)?.isRefresh = false
        RevenueManager.makePurchase(this, selectedStoredModel!!, {
            // The purchase's original JSON is sent as single-line Base64 (NO_WRAP); the outcome
            // comes back through the buyAndroid observer.
            val base64String = Base64.encodeToString(it.originalJson.toString().toByteArray(), Base64.NO_WRAP)
            if (isAdded) showDialogProgress(true)
            sharedViewModel.buyAndroid(base64String, "")
        }, {
            if (isAdded) {
                showDialogProgress(false)
                toast(it)
            }
        })
    }

    private fun getIntentId(): String {
        val intent: Intent? = requireActivity().intent
        var id = ""
        // Only an intent whose action is "ACTION_NOTIFICATION" supplies tracking_id; clearing the
        // action stops the same id being reused.
        if (intent != null && intent.action == "ACTION_NOTIFICATION") {
            id = intent.extras?.getString("tracking_id") ?: ""
            intent.action = null
        }
        return id
    }

    private fun setPackage(packages: List<Package>?) {
        // A null or empty list leaves the previous selection and labels untouched.
        if (packages.isNullOrEmpty()) return
        if (packages.isNotEmpty()) {
            // The first package becomes the selection, and its v5 texts fill the price labels,
            // with empty text where a field is null.
            selectedPackage = packages[0]
            binding.packageNameTv.text = selectedPackage?.v5Title ?: ""
            binding.saveTv.text = selectedPackage?.v5Save ?: ""
            binding.perWeekTv.text = selectedPackage?.v5PopupTotal ?: ""
            binding.perDayTv.text = selectedPackage?.v5PerDay ?: ""
        }
    }

    private fun setPage(localizations: SubPackageMain?) {
        if (localizations == null) return
        // The v7 block fills the comparison rows, while the header reuses the v5 free and premium
        // labels.
        localizations.v7?.let { v7 ->
            binding.titleTv.text = v7.title ?: ""
            binding.rowHeader.setRowHeader(localizations.v5?.free, localizations.v5?.premium)
            binding.rowOne.setRow(v7.usageLimit, v7.freePerDay, v7.unlimited)
            binding.rowTwo.setRow(v7.answers, v7.ordinary, v7.advanced)
            binding.rowThree.setRow(v7.aiModel, v7.curie, v7.davinci)
            binding.rowFour.setRowWithImage(v7.benefit1)
            binding.rowFive.setRowWithImage(v7.benefit2)
            binding.rowLast.setRowWithImage(v7.benefit3, true, false)
        }

        // Without a v5 block, the total, cancellation, button, guarantee and restore texts keep
        // their layout defaults.
        localizations.v5?.let { v5 ->
            binding.totalTv.text = v5.total
            binding.freeCancelTv.text = v5.freeCancellation
            binding.continueBtn.text = v5.approve
            binding.guaranteTv.text = v5.threeMonthsRefund ?: ""
            binding.restoreTv.text = v5.restorePurchases ?: ""
        }

        binding.tosTv.text = localizations.tos ?: ""
        // Setting the paint flag underlines the whole text without building spans.
        binding.tosTv.paint.isUnderlineText = true
        binding.privacyTv.text = localizations.privacy ?: ""
        binding.privacyTv.paint.isUnderlineText = true
    }
}
