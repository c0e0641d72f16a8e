/*
 * Shows one subscription package in a bottom sheet and lets the user buy it, restore earlier
 * purchases, or open the terms and privacy pages. The shared view model's package config fills the
 * page and picks the package by an index passed in the arguments. The approve button first
 * resolves the store product through RevenueManager, then startPurchase buys it and hands a Base64
 * token to sharedViewModel.buyAndroid, whose observer logs the purchase, posts a "PURCHASE" result
 * and dismisses. Restore sends the billing manager's token to buyAndroidRestore instead.
 */
package app.valvovan.android.ui.premium

import android.content.DialogInterface
import android.os.BaseBundle
import android.os.Bundle
import android.util.Base64
import androidx.fragment.app.setFragmentResult
import app.valvovan.android.MainActivity
import app.valvovan.android.R
import app.valvovan.android.RevenueManager
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.SheetFivePopupBinding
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

class FivePopupSheet :
    BaseSheetFragment<SheetFivePopupBinding>(SheetFivePopupBinding::inflate) {
    override val sheetTheme: Int = R.style.PopSheetSmallStyle
    val viewModel: BoardingViewModel by viewModel()
    val sharedViewModel: SharedViewModel by sharedViewModel()
    private val appsFlyerHelper by inject<AppsFlyerHelper>()
    private val billingManager by inject<BillingManager>()

    var selectedPackage: Package? = null
    var settingModel: PackageSettings? = null
    /**
     * Read from the arguments in initUI and used in the package observer to pick an entry of
     * packagesV5.
     */
    var selectedIndex = 0
    var selectedStoredModel: StoreProduct? = null
    var landingType = ""

    /**
     * Every dismissal posts "SKIP_CLOSE", including one after a purchase, so a "PURCHASE" result
     * is always followed by "SKIP_CLOSE".
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (isAdded) showDialogProgress(false)
        setFragmentResult("SKIP_CLOSE", Bundle.EMPTY)

        super.onDismiss(dialog)
    }

    /**
     * Stays empty until the settings model arrives, so a restore failure before then shows an
     * empty toast.
     */
    var restoreToastText = ""

    override fun initUI() {
        appsFlyerHelper.logEvent(requireContext(), "PREMIUM_V5_POPUP", null)

        // The arguments must hold a bundle under "data", because the non-null cast fails without
        // one; a missing EXT1 falls back to index 0.
        selectedIndex = (arguments?.get("data") as BaseBundle).getInt(BaseSheetFragment.EXT1, 0)
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            restoreToastText = it?.localizations?.app?.nothingToRestore ?: ""
        }

        sharedViewModel.packageModel.observe(viewLifecycleOwner) { config ->
            if (config != null) {
                settingModel = config.settings

                config.localizations?.let { setPage(it) }

                selectedPackage = config.packagesV5?.get(selectedIndex)
                // The landing type comes from the settings' chosen index, not from selectedIndex:
                // v5ChosedIndex 2 gives "v5-2", and a missing value gives "v5-0".
                val chooseIndex = settingModel?.v5ChosedIndex ?: 0
                landingType = "v5-$chooseIndex"

                binding.packageNameTv.text = selectedPackage?.v5Title
                binding.saveTv.text = selectedPackage?.v5Save
                binding.perWeekTv.text = selectedPackage?.v5PerWeek
                binding.perDayTv.text = selectedPackage?.v5PerDay
            }
        }

        // Any result other than Success, not only an empty restore, hides the progress and shows
        // the nothing-to-restore text.
        sharedViewModel.buyAndroidRestore.observe(viewLifecycleOwner) { res ->
            if (res is Resource.Success) {
                if (isAdded) showDialogProgress(false)
                dismiss()
            } else {
                if (isAdded) {
                    showDialogProgress(false)
                    toast(restoreToastText)
                }
            }
        }

        // The progress is hidden for every result, but only a Success whose data reports success
        // logs, posts a result and closes the sheet; any other outcome leaves it open without a
        // message.
        sharedViewModel.buyAndroid.observe(viewLifecycleOwner) { res ->
            if (isAdded) showDialogProgress(false)
            if (res is Resource.Success) {
                if (res.data?.success == true) {
                    val productId = selectedPackage?.productId ?: ""
                    val hasFreeTrial = selectedPackage?.hasFreeTrial ?: false

                    // Logs the completed subscription with the same product id and landing type as
                    // the earlier "begin_checkout" step.
                    sharedViewModel.saveOperation(
                        productId,
                        landingType,
                        "logPurchasedSubscription",
                        hasFreeTrial,
                        selectedPackage
                    )

                    if (isAdded) showDialogProgress(false)
                    setFragmentResult("PURCHASE", Bundle.EMPTY)
                    dismiss()
                }
            }
        }
    }

    override fun listeners() {
        binding.privacyTv.setOnSingleClickListener {
            settingModel?.privacyUrl?.let { openWebView(it) }
        }

        binding.restoreTv.setOnSingleClickListener {
            // A blank token means nothing is available to restore yet, so the user is told and the
            // billing manager reconnects, which may let a later tap find a token.
            val token = billingManager.base64Representation
            if (!token.isNullOrBlank()) {
                if (isAdded) showDialogProgress(true)
                sharedViewModel.buyAndroidRestore(token, "")
            } else {
                toast(restoreToastText)
                billingManager.connect()
            }
        }

        binding.tosTv.setOnSingleClickListener {
            settingModel?.tosUrl?.let { openWebView(it) }
        }

        // A tap does nothing until the package observer has set selectedPackage.
        binding.fiveApproveBtn.setOnSingleClickListener {
            selectedPackage?.let { entity ->
                RevenueManager.getStorePackage(entity.productId,
                    storedProduct = {
                        selectedStoredModel = it
                        startPurchase()
                    },
                    errorListener = {
                        selectedStoredModel = null
                        toast(it)
                    },
                    refreshListener = { reSubscription() }
                )
            }
        }
    }

    /**
     * Shows the progress and reloads RevenueManager data; the second callback clicks approve
     * again, which repeats the store-product lookup with fresh data.
     */
    private fun reSubscription() {
        if (isAdded) showDialogProgress(true)

        RevenueManager.fetchData(
            {
                showDialogProgress(false)
            },
            {
                showDialogProgress(false)

                if (isAdded) binding.fiveApproveBtn.performClick()
            }
        )
    }

    private fun startPurchase() {
        val productId = selectedPackage?.productId ?: ""
        // "begin_checkout" is logged before the purchase starts, so it is recorded even if the
        // purchase fails.
        sharedViewModel.saveOperation(productId, landingType, "begin_checkout")

        (activity as? MainActivity)?.isRefresh = false
        // The non-null assertion holds because startPurchase is called only from the storedProduct
        // callback that sets selectedStoredModel.
        RevenueManager.makePurchase(this, selectedStoredModel!!, {
            // NO_WRAP keeps the encoded purchase JSON on one line, with no line breaks inside the
            // token sent to buyAndroid.
            val token = Base64.encodeToString(
                it.originalJson.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP
            )
            if (isAdded) showDialogProgress(true)
            // The result arrives through the buyAndroid observer, which hides this progress again.
            sharedViewModel.buyAndroid(token, "")
        }, {
            // Purchase errors are shown only while the sheet is still attached.
            if (isAdded) {
                showDialogProgress(false)
                toast(it)
            }
        })
    }

    /**
     * The v5 texts change only when that block is present, while the terms and privacy labels are
     * always replaced and underlined.
     */
    private fun setPage(localizations: SubPackageMain) {
        localizations.v5?.let { data ->
            binding.goToPremiumTv.text = data.goToPremium
            binding.yourChoice.text = data.yourChoice
            binding.totalTv.text = data.total
            binding.freeCancelTv.text = data.freeCancellation
            binding.fiveApproveBtn.text = data.approve
            binding.guaranteTv.text = data.threeMonthsRefund
            binding.restoreTv.text = data.restorePurchases
        }

        binding.tosTv.text = localizations.tos
        binding.tosTv.paint.isUnderlineText = true
        binding.privacyTv.text = localizations.privacy
        binding.privacyTv.paint.isUnderlineText = true
    }
}
