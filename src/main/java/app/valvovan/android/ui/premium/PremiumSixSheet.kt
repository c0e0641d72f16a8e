/*
 * Shows a subscription offer sheet built from the shared view model's package data, lets the user
 * buy the first package or restore an earlier purchase, and reports the outcome to its parent
 * through fragment results. initUI logs an event, reads a notification tracking id and requests
 * packages if none are cached. The packageModel observer fills the texts, selects the package and
 * records an "add_to_wishlist" operation. Continue looks up the store product, makes the purchase
 * through RevenueManager and sends the receipt to buyAndroid. The buyAndroid and buyAndroidRestore
 * observers hide the progress dialog, set "PURCHASE" or "RESTORE" and dismiss the sheet.
 */
package app.valvovan.android.ui.premium

import android.content.DialogInterface
import android.os.Bundle
import android.util.Base64
import androidx.fragment.app.setFragmentResult
import app.valvovan.android.MainActivity
import app.valvovan.android.R
import app.valvovan.android.RevenueManager
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.SheetPremiumSixBinding
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.Package
import app.valvovan.android.network.models.PackageSettings
import app.valvovan.android.network.models.SubPackageMain
import app.valvovan.android.ui.onboarding.BoardingViewModel
import app.valvovan.android.ui.premium.adapter.SixAdapter
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.BillingManager
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.ext.showDialogProgress
import app.valvovan.android.util.ext.toast
import com.revenuecat.purchases.models.StoreProduct
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumSixSheet :
    BaseSheetFragment<SheetPremiumSixBinding>(SheetPremiumSixBinding::inflate) {

    override val sheetTheme: Int = R.style.PopSheetSmallStyle

    val viewModel by viewModel<BoardingViewModel>()
    /**
     * Obtained through Koin's sharedViewModel, so package data and purchase results are shared
     * with the hosting activity rather than owned by this sheet.
     */
    val sharedViewModel by sharedViewModel<SharedViewModel>()
    private val appsFlyerHelper: AppsFlyerHelper by inject()
    private val billingManager: BillingManager by inject()

    private var benefitAdapter: SixAdapter? = null
    /**
     * Source of the privacy and terms URLs; null until packageModel first emits, and the link taps
     * do nothing until then.
     */
    var settingModel: PackageSettings? = null
    var selectedPackage: Package? = null
    var selectedStoredModel: StoreProduct? = null
    /**
     * Stays empty until packageModel emits; afterwards it is "v6", or "push_<id>_v6" for a
     * notification launch.
     */
    var landingType = ""
    var restoreToastText = ""
    private var pushId = ""

    /**
     * Runs on every dismissal, including those that follow PURCHASE or RESTORE, so "SKIP_CLOSE" is
     * set in those cases too.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (isAdded) showDialogProgress(false)
        // Uses the current landingType, which is still empty if the sheet closes before packages
        // arrive.
        sharedViewModel.saveOperation("v6", landingType, "remove_from_cart")
        setFragmentResult("SKIP_CLOSE", Bundle.EMPTY)
        super.onDismiss(dialog)
    }

    override fun initUI() {
        appsFlyerHelper.logEvent(requireContext(), "PREMIUM_V6", null)
        // getIntentId clears the intent action, so only the first sheet opened from a notification
        // gets the tracking id.
        pushId = getIntentId()
        // When packages are already cached, the packageModel observer receives the current value
        // without a new request.
        if (sharedViewModel.packageModel.value == null)
            sharedViewModel.getSubPackages()
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            // Holds the text for both restore failure toasts; it stays empty if the localization
            // is null.
            restoreToastText = it?.localizations?.app?.nothingToRestore.orEmpty()
        }

        sharedViewModel.packageModel.observe(viewLifecycleOwner) {
            it?.let {
                settingModel = it.settings
                setPage(it.localizations)
                setPackage(it.packagesV6)
                // For example, pushId "abc" gives "push_abc_v6", while a blank pushId gives "v6".
                landingType = pushId.takeIf { push -> push.isNotBlank() }?.let { id ->
                    "push_${id}_v6"
                } ?: "v6"

                // Recorded on every non-null emission of packageModel, not only the first.
                sharedViewModel.saveOperation(
                    "v6", landingType,
                    "add_to_wishlist"
                )
            }
        }

        // Any value other than Resource.Success hides the dialog and shows the nothing-to-restore
        // toast.
        sharedViewModel.buyAndroidRestore.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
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

        // The dialog is hidden on every emission. A failed purchase leaves the sheet open without
        // a toast, and only a successful response with success true logs the purchase and closes
        // the sheet.
        sharedViewModel.buyAndroid.observe(viewLifecycleOwner) {
            if (isAdded) showDialogProgress(false)
            if (it is Resource.Success && it.data?.success == true) {
                sharedViewModel.saveOperation(
                    selectedPackage?.productId.orEmpty(),
                    landingType,
                    "logPurchasedSubscription",
                    selectedPackage?.hasFreeTrial == true,
                    selectedPackage
                )
                if (isAdded) showDialogProgress(false)
                setFragmentResult("PURCHASE", Bundle.EMPTY)
                dismiss()
            }
        }
    }

    override fun listeners() {
        binding.apply {
            privacyTv.setOnSingleClickListener {
                settingModel?.privacyUrl?.let { openWebView(it) }
            }

            restoreTv.setOnSingleClickListener {
                // A missing or blank token shows the toast and reconnects billing so that a later
                // tap may find a token.
                val token = billingManager.base64Representation
                if (token.isNullOrBlank()) {
                    toast(restoreToastText)
                    billingManager.connect()
                } else {
                    if (isAdded) showDialogProgress(true)
                    sharedViewModel.buyAndroidRestore(token, "")
                }
            }

            tosTv.setOnSingleClickListener {
                settingModel?.tosUrl?.let { openWebView(it) }
            }

            continueBtn.setOnSingleClickListener {
                // Does nothing while no package is selected, for example before packages load or
                // when the list is empty.
                selectedPackage?.let { model ->
                    RevenueManager.getStorePackage(
                        productId = model.productId,
                        storedProduct = {
                            selectedStoredModel = it
                            startPurchase()
                        }, errorListener = {
                            selectedStoredModel = null
                            toast(it)
                        }, refreshListener = {
                            reSubscription()
                        }
                    )
                }
            }
        }
    }

    // Refreshes the store data, then retries the purchase flow
    private fun reSubscription() {
        // The first fetchData callback only hides the dialog. The second also clicks continue
        // again, so the product lookup runs again with the refreshed data.
        if (isAdded) showDialogProgress(true)
        RevenueManager.fetchData({
            showDialogProgress(false)
        }, {
            showDialogProgress(false)
            if (isAdded) binding.continueBtn.performClick()
        })
    }

    private fun startPurchase() {
        sharedViewModel.saveOperation(
            selectedPackage?.productId.orEmpty(),
            landingType, "begin_checkout"
        )

        (activity as? MainActivity)?.isRefresh = false

        // The receipt is the purchase's originalJson encoded as Base64 with NO_WRAP, which keeps
        // it on a single line. The buyAndroid observer completes the flow after the server
        // responds.
        RevenueManager.makePurchase(
            fragment = this,
            selectedStoredModel!!,
            onComplete = {
                val base64Receipt = Base64.encodeToString(
                    it.originalJson.toString().toByteArray(),
                    Base64.NO_WRAP
                )
                if (isAdded) showDialogProgress(true)
                sharedViewModel.buyAndroid(base64Receipt, "")
            }, onError = {
                if (isAdded) {
                    showDialogProgress(false)
                    toast(it)
                }
            }
        )
    }

    // Reads the tracking id of a notification launch and consumes the action
    private fun getIntentId(): String {
        var id = ""
        requireActivity().intent?.run {
            // Only a launch whose action is "ACTION_NOTIFICATION" counts. A missing tracking_id
            // extra yields "", and setting the action to null keeps the id from being read again.
            if (action == "ACTION_NOTIFICATION") {
                id = extras?.getString("tracking_id").orEmpty()
                action = null
            }
        }
        return id
    }

    private fun setPackage(packages: List<Package>?) {
        packages?.let {
            if (it.isNotEmpty()) {
                binding.apply {
                    // The selection is always the first element. A null or empty list keeps the
                    // previous selection and texts.
                    selectedPackage = it.first()
                    packageNameTv.text = selectedPackage?.v5Title
                    perDayTv.text = selectedPackage?.v5PerDay
                    perWeekTv.text = selectedPackage?.v5PerWeek
                    saveTv.text = selectedPackage?.v5Save
                }
            }
        }
    }

    private fun setPage(localizations: SubPackageMain?) {
        localizations?.let {
            // The title and benefits come from the v6 section and the remaining labels from v5. A
            // null v5 leaves those labels unchanged.
            val v6 = it.v6
            val v5 = it.v5

            v6?.benefits?.let { list -> initBenefitAdapter(list) }
            binding.titleTv.text = v6?.title

            v5?.let {
                binding.apply {
                    totalTv.text = v5.total
                    freeCancelTv.text = v5.freeCancellation
                    continueBtn.text = v5.approve
                    guaranteTv.text = v5.threeMonthsRefund
                    restoreTv.text = v5.restorePurchases
                    totalTv.text = v5.total
                }
            }

            binding.apply {
                tosTv.text = it.tos
                // The underline is applied through the text paint flag rather than through spans
                // in the text.
                tosTv.paint.isUnderlineText = true

                privacyTv.text = it.privacy
                privacyTv.paint.isUnderlineText = true
            }
        }
    }

    private fun initBenefitAdapter(list: List<String>) {
        // Each packageModel emission replaces the list's adapter with a new one.
        benefitAdapter = SixAdapter(list)
        binding.benefitRv.adapter = benefitAdapter
    }
}
