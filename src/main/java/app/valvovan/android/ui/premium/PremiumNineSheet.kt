/*
 * Shows a full-screen paywall sheet that cannot be dragged, loads packages through
 * SharedViewModel, shows the first V9 package and lets the user buy it, restore a purchase or
 * skip. A continue tap looks up the package's store product through RevenueManager and runs the
 * purchase. It then base64-encodes the transaction JSON and sends it to
 * sharedViewModel.buyAndroid, whose observer logs the purchase, posts a "PURCHASE" fragment result
 * and dismisses. Restore posts "RESTORE" and skip posts "SKIP_CLOSE". The package observer fills
 * landingType, selectedPackage and settingModel, which the click handlers read, so they stay empty
 * or null until packages arrive.
 */
package app.valvovan.android.ui.premium

import android.content.DialogInterface
import android.content.res.Resources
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
import app.valvovan.android.databinding.SheetPremiumNineBinding
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.Package
import app.valvovan.android.network.models.PackageSettings
import app.valvovan.android.network.models.SubPackageMain
import app.valvovan.android.ui.onboarding.BoardingViewModel
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.BillingManager
import app.valvovan.android.util.ext.getDp
import app.valvovan.android.util.ext.hide
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.ext.showDialogProgress
import app.valvovan.android.util.ext.toast
import com.revenuecat.purchases.models.StoreProduct
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumNineSheet : BaseSheetFragment<SheetPremiumNineBinding>(SheetPremiumNineBinding::inflate) {

    val viewModel by viewModel<BoardingViewModel>()
    val sharedViewModel by sharedViewModel<SharedViewModel>()
    private val billingManager by inject<BillingManager>()
    private val appsFlyerHelper by inject<AppsFlyerHelper>()


    /**
     * Taken from the package model's settings. It supplies the privacy and terms URLs and the skip
     * delay, so those links do nothing while it is null.
     */
    var settingModel: PackageSettings? = null
    var selectedStoredModel: StoreProduct? = null
    var selectedPackage: Package? = null

    /**
     * Stays empty until packageModel emits, so a skip tapped before then saves its operation with
     * an empty landing type.
     */
    var landingType: String = ""
    /**
     * Filled by the settingModel observer and empty until it emits.
     */
    var restoreToastText: String = ""
    private var pushId: String = ""

    override val enabledDraggable: Boolean
        get() = false

    override val isFullScreen: Boolean
        get() = true

    override fun initUI() {
        appsFlyerHelper.logEvent(requireContext(), "PREMIUM_V9", null)

        // The id feeds landingType, which the package observer builds.
        pushId = getIntentId()
        setImageView()

        // Fetches only when nothing is cached. Otherwise the observer receives the value already
        // held.
        if (sharedViewModel.packageModel.value == null)
            sharedViewModel.getSubPackages()
    }

    override fun listeners() {
        binding.skipTv.setOnSingleClickListener {
            sharedViewModel.saveOperation("v9", landingType, "remove_from_cart")
            setFragmentResult("SKIP_CLOSE", Bundle.EMPTY)
            dismiss()
        }

        binding.continueBtn.setOnSingleClickListener {
            // An unselected package looks up an empty product id. On error the stored product is
            // cleared and toasted. On refresh, reSubscription refetches and clicks continue again.
            RevenueManager.getStorePackage(
                selectedPackage?.productId ?: "",
                storedProduct = { storeProduct ->
                    selectedStoredModel = storeProduct
                    startPurchase()
                },
                errorListener = { error ->
                    selectedStoredModel = null
                    toast(error)
                },
                refreshListener = { reSubscription() }
            )
        }

        binding.privacyTv.setOnSingleClickListener { settingModel?.privacyUrl?.let { openWebView(it) } }
        binding.tosTv.setOnSingleClickListener { settingModel?.tosUrl?.let { openWebView(it) } }

        binding.restoreTv.setOnSingleClickListener {
            val token = billingManager.base64Representation
            // No stored token means there is nothing to send, so the user sees the
            // nothing-to-restore text and billing reconnects so that a later tap may have a token.
            if (token.isNullOrBlank()) {
                toast(restoreToastText)
                billingManager.connect()
            } else {
                if (isAdded) showDialogProgress(true)
                sharedViewModel.buyAndroidRestore(token, "")
            }
        }
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) { setting ->
            restoreToastText = setting?.localizations?.app?.nothingToRestore ?: ""
        }

        sharedViewModel.packageModel.observe(viewLifecycleOwner) { packageModel ->
            settingModel = packageModel?.settings
            setPage(packageModel?.localizations)
            // An empty or null list leaves selectedPackage unchanged, which also guards the
            // packages[0] read in setPackage.
            packageModel?.packagesV9?.takeIf { it.isNotEmpty() }?.let { setPackage(it) }

            // For example, pushId "42" gives "push_42_v9", and no push id gives "v9".
            landingType = if (pushId.isNotBlank()) "push_${pushId}_v9" else "v9"

            settingModel?.let {
                if (it.canClose) {
                    // For example, canCloseSec 5 gives 5000 ms before the skip button appears.
                    val canCloseMillis = it.canCloseSec * 1000
                    // The skip button stays hidden until this runs. onDestroyView clears every
                    // pending callback on taskHandler; a sheet that only stops keeps it.
                    taskHandler.postDelayed({
                        binding.skipTv.visibility = View.VISIBLE
                    }, canCloseMillis.toLong())
                }
            }

            // Logged on every emission, and each emission also schedules its own skip reveal.
            sharedViewModel.saveOperation("v9", landingType, "add_to_wishlist")
        }

        sharedViewModel.buyAndroid.observe(viewLifecycleOwner) { response ->
            if (isAdded) showDialogProgress(false)
            // Any other response only hides the progress, leaving the sheet open without a
            // message.
            if (response is Resource.Success && response.data?.success == true) {
                sharedViewModel.saveOperation(
                    productId = selectedPackage?.productId ?: "",
                    landingType = landingType,
                    operationName = "logPurchasedSubscription",
                    hasFree = selectedPackage?.hasFreeTrial ?: false,
                    packageModel = selectedPackage
                )

                if (isAdded) showDialogProgress(false)
                setFragmentResult("PURCHASE", Bundle.EMPTY)
                dismiss()
            }
        }

        // Any response that is not Resource.Success hides the progress and shows the
        // nothing-to-restore text.
        sharedViewModel.buyAndroidRestore.observe(viewLifecycleOwner) { response ->
            if (response is Resource.Success) {
                if (isAdded) showDialogProgress(false)
                setFragmentResult("RESTORE", Bundle.EMPTY)
                dismiss()
            } else if (isAdded) {
                showDialogProgress(false)
                toast(restoreToastText)
            }
        }
    }

    /**
     * Both fetch callbacks hide the progress, and only the second repeats the continue click,
     * which looks the product up again.
     */
    fun reSubscription() {
        if (isAdded) showDialogProgress(true)
        RevenueManager.fetchData({ showDialogProgress(false) }, {
            showDialogProgress(false)
            if (isAdded) binding.continueBtn.performClick()
        })
    }

    private fun getIntentId(): String {
        val intent = requireActivity().intent
        // The tracking id is read only for a notification intent. Clearing the action afterward
        // stops later sheets in the same activity from picking up the same id.
        return if (intent != null && intent.action == "ACTION_NOTIFICATION") {
            val trackingId = intent.extras?.getString("tracking_id") ?: ""
            intent.action = null
            trackingId
        } else ""
    }

    private fun setImageView() {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Uses the raw pixel height of the system display. At 800 px or less, the header is hidden
        // and the top image is shrunk to 100 dp.
        if (displayMetrics.heightPixels <= 800) {
            binding.headerTv.hide()
            binding.topImage.layoutParams.height = 100.getDp()
            binding.topImage.requestLayout()
        }
    }

    private fun setPackage(packages: List<Package>) {
        // The caller guarantees the list is non-empty, and the first entry is the one offered.
        selectedPackage = packages[0]

        binding.monthTv.text = selectedPackage?.v9AboveButton
        binding.continueBtn.text = selectedPackage?.v9ButtonTitle
    }

    private fun setPage(data: SubPackageMain?) {
        data?.let { localizations ->
            localizations.v9?.let {
                binding.headerTv.text = it.title
                binding.subTitleTv.text = it.desc
            }
            binding.skipTv.text = localizations.skip

            binding.privacyTv.text = localizations.privacy
            binding.restoreTv.text = localizations.restore
            binding.tosTv.text = localizations.tos
        }
    }

    fun startPurchase() {
        sharedViewModel.saveOperation(
            selectedPackage?.productId ?: "",
            landingType,
            "begin_checkout"
        )
        (activity as? MainActivity)?.isRefresh = false
        // In this file startPurchase is called only from the storedProduct callback, which sets
        // selectedStoredModel first, so the non-null assertion holds there. On success the
        // progress stays up until the buyAndroid observer hides it. NO_WRAP keeps the encoded JSON
        // on one line.
        RevenueManager.makePurchase(
            this,
            selectedStoredModel!!,
            onComplete = { storeTransaction ->
                if (isAdded) showDialogProgress(true)
                val json: String = storeTransaction.originalJson.toString()
                val base64 = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
                sharedViewModel.buyAndroid(base64, "")
            },
            onError = { error ->
                if (isAdded) {
                    showDialogProgress(false)
                    toast(error)
                }
            }
        )
    }

    /**
     * Bound to the main looper, so delayed tasks run on the UI thread and may touch views.
     */
    private val taskHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun onDestroyView() {
        // Cancels before super so that a pending skip reveal cannot reach a binding whose view is
        // gone.
        cancelTask()
        super.onDestroyView()
    }

    private fun cancelTask() {
        taskHandler.removeCallbacksAndMessages(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Hides any progress left open, such as one from a purchase still in flight when the sheet
        // closes.
        if (isAdded) showDialogProgress(false)
        super.onDismiss(dialog)
    }
}
