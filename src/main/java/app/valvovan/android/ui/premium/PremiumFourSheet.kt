/*
 * Shows a full-screen, non-draggable premium sheet that fills its labels and buy button from the
 * shared package model, then runs the purchase, restore and skip flows. Data arrives through
 * SharedViewModel LiveData observers. The package model sets the selected package, landing type
 * and skip delay. Buy, restore and skip each end by posting a fragment result key ("PURCHASE",
 * "RESTORE", "SKIP_CLOSE") and dismissing. landingType stays empty until the package model emits,
 * and every saveOperation call reads it. The delayed skip reveal runs on a main-thread Handler
 * that is cleared in onDestroyView.
 */
package app.valvovan.android.ui.premium

import android.content.DialogInterface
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
import app.valvovan.android.databinding.SheetPremiumFourBinding
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.Package
import app.valvovan.android.network.models.PackageSettings
import app.valvovan.android.network.models.SubPackageMain
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.BillingManager
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.ext.showDialogProgress
import app.valvovan.android.util.ext.toast
import com.revenuecat.purchases.models.StoreProduct
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.valvovan.android.ui.onboarding.BoardingViewModel

class PremiumFourSheet : BaseSheetFragment<SheetPremiumFourBinding>(SheetPremiumFourBinding::inflate) {
    val viewModel: BoardingViewModel by viewModel()
    val sharedViewModel: SharedViewModel by sharedViewModel()
    private val billingManager: BillingManager by inject()
    private val appsFlyerHelper: AppsFlyerHelper by inject()
    /**
     * Set by setPackage from the first packagesV4 entry and null until then, so an early buy tap
     * looks up an empty product id.
     */
    var selectedPackage: Package? = null
    var selectedStoredModel: StoreProduct? = null
    var settingModel: PackageSettings? = null
    var landingType: String = ""
    private var pushId: String = ""
    /**
     * Delayed tasks run on the main thread; everything queued here is dropped in onDestroyView so
     * the skip reveal never touches the binding after the view is gone.
     */
    private val taskHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Filled from the settings localizations and empty until that LiveData emits, so an early
     * restore failure toasts an empty string.
     */
    var restoreToastText: String = ""

    override val enabledDraggable: Boolean
        get() = false
    override val isFullScreen: Boolean
        get() = true

    private fun cancelTask() {
        taskHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        cancelTask()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Hides any progress dialog left by a purchase or restore, but only while the fragment is
        // still attached.
        if (isAdded) showDialogProgress(false)
        super.onDismiss(dialog)
    }

    override fun initUI() {
        appsFlyerHelper.logEvent(requireContext(), "PREMIUM_V4", null)
        // Read once per view; getIntentId clears the intent action, so a later sheet does not
        // reuse the same tracking id.
        pushId = getIntentId()

        // Fetches only when nothing is cached; otherwise the packageModel observer below receives
        // the existing value straight away.
        if (sharedViewModel.packageModel.value == null)
            sharedViewModel.getSubPackages()
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) { data ->
            restoreToastText = data?.localizations?.app?.nothingToRestore ?: ""
        }
        sharedViewModel.packageModel.observe(viewLifecycleOwner) { packageModel ->
            packageModel?.let {
                settingModel = it.settings
                setPage(it.localizations)
                // Only the first package is shown; a null or empty list leaves selectedPackage as
                // it was.
                if (!it.packagesV4.isNullOrEmpty()) setPackage(it.packagesV4[0])

                // For example, pushId "42" gives "push_42_v4", and a blank pushId gives plain
                // "v4".
                landingType = if (pushId.isNotBlank()) "push_${pushId}_v4" else "v4"

                // Reveal the skip button once the configured close delay has passed
                if (settingModel?.canClose == true) {
                    // Seconds are converted to milliseconds, so canCloseSec 3 posts the reveal
                    // after 3000 ms; each packageModel emission posts another task.
                    val toDelay = settingModel!!.canCloseSec * 1000
                    taskHandler.postDelayed({
                        binding.skipTv.visibility = View.VISIBLE
                    }, toDelay.toLong())
                }

                sharedViewModel.saveOperation("v4", landingType, "add_to_wishlist")
            }
        }
        // Success closes the sheet with "RESTORE"; any other Resource hides progress and shows the
        // nothing-to-restore text.
        sharedViewModel.buyAndroidRestore.observe(viewLifecycleOwner) { event ->
            when (event) {
                is Resource.Success -> {
                    if (isAdded) showDialogProgress(false)
                    setFragmentResult("RESTORE", Bundle.EMPTY)
                    dismiss()
                }

                else -> {
                    if (isAdded) {
                        showDialogProgress(false)
                        toast(restoreToastText)
                    }
                }
            }
        }
        sharedViewModel.buyAndroid.observe(viewLifecycleOwner) { event ->
            if (isAdded) showDialogProgress(false)
            when (event) {
                is Resource.Success -> if (event.data?.success == true) {
                    sharedViewModel.saveOperation(
                        selectedPackage?.productId ?: "",
                        landingType,
                        "logPurchasedSubscription",
                        selectedPackage?.hasFreeTrial ?: false,
                        selectedPackage
                    )
                    if (isAdded) showDialogProgress(false)
                    setFragmentResult("PURCHASE", Bundle.EMPTY)
                    dismiss()
                }
                else -> {}
            }
        }
    }

    override fun listeners() {
        binding.skipTv.setOnSingleClickListener {
            sharedViewModel.saveOperation("v4", landingType, "remove_from_cart")
            setFragmentResult("SKIP_CLOSE", Bundle.EMPTY)
            dismiss()
        }
        binding.privacyTv.setOnSingleClickListener {
            settingModel?.privacyUrl?.let { url -> openWebView(url) }
        }
        binding.restoreTv.setOnSingleClickListener {
            // Restore sends the representation held by billingManager; when it is blank there is
            // nothing to verify, so the user is told and billing reconnects.
            val signed = billingManager.base64Representation
            if (!signed.isNullOrBlank()) {
                if (isAdded) showDialogProgress(true)
                sharedViewModel.buyAndroidRestore(signed, "")
            } else {
                toast(restoreToastText)
                billingManager.connect()
            }
        }
        binding.tosTv.setOnSingleClickListener {
            settingModel?.tosUrl?.let { url -> openWebView(url) }
        }
        binding.buyBtn.setOnSingleClickListener {
            // There are three outcomes: a found product starts the purchase, an error clears the
            // cached product and toasts, and a refresh request refetches through reSubscription.
            RevenueManager.getStorePackage(selectedPackage?.productId ?: "", storedProduct = {
                selectedStoredModel = it
                startPurchase()
            }, errorListener = { errorMessage ->
                selectedStoredModel = null
                toast(errorMessage)
            }, refreshListener = {
                reSubscription()
            })
        }
    }

    private fun reSubscription() {
        if (isAdded) showDialogProgress(true)
        // On a successful fetch the buy button is clicked again to retry the product lookup;
        // isAdded guards the binding access.
        RevenueManager.fetchData({ error ->
            showDialogProgress(false)
        }, { isSuccess ->
            showDialogProgress(false)
            if (isAdded) binding.buyBtn.performClick()
        })
    }

    private fun startPurchase() {
        val productId = selectedPackage?.productId ?: ""
        // Logs checkout before the purchase UI opens, using the landingType chosen by the package
        // observer.
        sharedViewModel.saveOperation(productId, landingType, "begin_checkout")
        (activity as? MainActivity)?.isRefresh = false

        RevenueManager.makePurchase(
            this,
            selectedStoredModel!!,
            onComplete = { storeTransaction ->
                val signed64 = Base64.encodeToString(
                    storeTransaction.originalJson.toString().toByteArray(Charsets.UTF_8),
                    Base64.NO_WRAP
                )
                if (isAdded) showDialogProgress(true)
                sharedViewModel.buyAndroid(signed64, "")
            },
            onError = {
                if (isAdded) {
                    showDialogProgress(false)
                    toast(it)
                }
            }
        )
    }

    private fun getIntentId(): String {
        val intent = requireActivity().intent
        var trackingId = ""

        // Only a notification launch carries a tracking id; any other intent yields an empty
        // string.
        if (intent != null && intent.action == "ACTION_NOTIFICATION") {
            trackingId = intent.extras?.getString("tracking_id") ?: ""
            // Clearing the action consumes the launch, so the id is returned only once per intent.
            intent.action = null
        }
        return trackingId
    }

    private fun setPage(localizations: SubPackageMain?) {
        // With null localizations the layout's default texts stay in place.
        if (localizations != null) {
            binding.skipTv.text = localizations.skip
            binding.privacyTv.text = localizations.privacy
            binding.restoreTv.text = localizations.restore
            binding.tosTv.text = localizations.tos
        }
    }

    private fun setPackage(packageV4: Package) {
        selectedPackage = packageV4
        // The three texts come from the package's v4-specific title fields.
        binding.buyBtn.text = selectedPackage?.v4ButtonTitle
        binding.buttonTitle2Tv.text = selectedPackage?.v4AboveButtonTitle2
        binding.buttonTitle1Tv.text = selectedPackage?.v4AboveButtonTitle
    }
}
