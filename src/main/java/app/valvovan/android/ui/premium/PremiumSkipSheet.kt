/*
 * Shows a full-screen subscription offer sheet, lets the user buy or restore a plan, and shows a
 * skip option after a delay. initUI reads a notification tracking id and asks SharedViewModel for
 * packages if none are loaded yet. The packages observer then fills the texts, selects one package
 * and builds the price list. It also schedules the skip reveal. Continue looks up the RevenueCat
 * store product, starts the purchase and sends the Base64 purchase JSON to buyAndroid. Its
 * observer reports PURCHASE through the fragment result API and closes the sheet; skip reports
 * SKIP_CLOSE.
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
import app.valvovan.android.databinding.SheetPremiumSkipBinding
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.Package
import app.valvovan.android.network.models.PackageSettings
import app.valvovan.android.network.models.SubPackageMain
import app.valvovan.android.ui.onboarding.BoardingViewModel
import app.valvovan.android.ui.premium.adapter.BenefitAdapter
import app.valvovan.android.ui.premium.adapter.PriceAdapter
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.BillingManager
import app.valvovan.android.util.getObjectList
import app.valvovan.android.util.logI
import app.valvovan.android.util.ext.hide
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.ext.showDialogProgress
import app.valvovan.android.util.ext.toast
import com.google.gson.Gson
import com.revenuecat.purchases.models.StoreProduct
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumSkipSheet :
    BaseSheetFragment<SheetPremiumSkipBinding>(SheetPremiumSkipBinding::inflate) {


    private var benefitAdapter: BenefitAdapter? = null
    private var priceAdapter: PriceAdapter? = null

    /**
     * Set by setPackage from the configured index, then replaced by price-list taps whose
     * productId is not blank. Its productId drives the store lookup and every saved operation.
     */
    var selectedPackage: Package? = null
    /**
     * Filled by the success callback of RevenueManager.getStorePackage and cleared by its failure
     * callback. startPurchase dereferences it with !!, so it runs only after that success.
     */
    var selectedStoredModel: StoreProduct? = null
    var settingModel: PackageSettings? = null

    val viewModel: BoardingViewModel by viewModel()
    val sharedViewModel: SharedViewModel by sharedViewModel()

    private val billingManager: BillingManager by inject()
    private val appsFlyerHelper: AppsFlyerHelper by inject()

    /**
     * Stays empty until packagesV1 arrives with at least one entry, so a skip before that saves an
     * empty landing type.
     */
    var landingType: String = ""

    /**
     * Empty until settings arrive, so an early restore failure shows an empty toast.
     */
    var restoreToastText: String = ""

    private var pushId: String = ""

    private val taskHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private fun cancelTask() {
        taskHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        // This removes every pending callback on the handler, including a skip reveal that has not
        // run yet. That keeps it from touching the binding after the view is gone.
        cancelTask()
        super.onDestroyView()
    }

    /**
     * Closes any progress dialog left open by a purchase or restore when the sheet goes away. The
     * isAdded guard skips this once the fragment is detached.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (isAdded)
            showDialogProgress(false)

        super.onDismiss(dialog)
    }

    override fun initUI() {

        appsFlyerHelper.logEvent(requireContext(), "PREMIUM_V1", null)

        setImageView()

        // getIntentId clears the activity intent's action, so only the first sheet built after a
        // notification launch gets the tracking id.
        pushId = getIntentId()

        // Packages are fetched only when none are cached. The observer below handles both cached
        // and freshly loaded data.
        if (sharedViewModel.packageModel.value == null) {
            sharedViewModel.getSubPackages()
        }

    }

    private fun setImageView() {
        // Uses the device-wide display height in pixels, not this window's. At 800 px or less, the
        // benefit list is hidden to save room.
        if (Resources.getSystem().displayMetrics.heightPixels <= 800) {
            binding.benefitRv.hide()
        }
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            restoreToastText = it?.localizations?.app?.nothingToRestore ?: ""
        }
        sharedViewModel.packageModel.observe(viewLifecycleOwner) {
            it?.let {
                settingModel = it.settings
                setPage(it.localizations)
                if (!it.packagesV1.isNullOrEmpty()) {
                    // Without a configured index the first package is used. For example,
                    // v1ChosedIndex 2 marks the third package selected on the shared model itself,
                    // before initAdapter copies the list.
                    val selectedIndex = settingModel?.v1ChosedIndex ?: 0
                    it.packagesV1?.get(selectedIndex)?.selected = true
                    it.packagesV1?.let { packages ->
                        setPackage(packages, selectedIndex)
                    }
                    // With pushId "abc" and index 1 this gives "push_abc_v1-1"; without a push it
                    // gives "v1-1".
                    landingType =
                        if (pushId.isNotBlank()) "push_${pushId}_v1-${selectedIndex}" else "v1-${selectedIndex}"

                    if (settingModel?.canClose == true) {
                        // The delay is in seconds and is turned into milliseconds, so a
                        // canCloseSec of 5 shows the skip button after 5000 ms. The callback sits
                        // on the main-looper handler, and onDestroyView clears it.
                        taskHandler.postDelayed({
                            binding.skipTv.visibility = View.VISIBLE
                        }, (settingModel!!.canCloseSec * 1000).toLong())
                    }

                    // Runs on every emission of packageModel, so each refresh records another
                    // add_to_wishlist operation.
                    sharedViewModel.saveOperation("v1", landingType, "add_to_wishlist")
                } else {
                    binding.priceRv.hide()
                }
            }
        }
        // The progress dialog is hidden on any result. Only a Success whose data reports success
        // counts as a purchase; any other result leaves the sheet open without a message.
        sharedViewModel.buyAndroid.observe(viewLifecycleOwner) {
            showDialogProgress(false)
            if (it is Resource.Success) {
                if (it.data?.success == true) {
                    sharedViewModel.saveOperation(
                        selectedPackage?.productId ?: "",
                        landingType,
                        "logPurchasedSubscription",
                        selectedPackage?.hasFreeTrial ?: false,
                        selectedPackage
                    )
                    setFragmentResult(PURCHASE, Bundle.EMPTY)
                    dismiss()
                }
            }
        }
        // A Success closes the sheet without setting a fragment result. Any other emission shows
        // the nothing-to-restore text.
        sharedViewModel.buyAndroidRestore.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                if (isAdded)
                    showDialogProgress(false)

                dismiss()
            } else {
                if (isAdded) {
                    showDialogProgress(false)
                    toast(restoreToastText)
                }
            }
        }
    }

    override fun listeners() {
        // Uses the plain click listener, unlike the other buttons, and reports SKIP_CLOSE to the
        // parent before dismissing.
        binding.skipTv.setOnClickListener {
            sharedViewModel.saveOperation("v1", landingType, "remove_from_cart")
            setFragmentResult(SKIP_CLOSE, Bundle.EMPTY)
            dismiss()
        }
        binding.privacyTv.setOnSingleClickListener {
            settingModel?.privacyUrl?.let { openWebView(it) }
        }
        binding.restoreTv.setOnSingleClickListener {
            // A null or blank purchase representation makes no network call; it shows the toast
            // and asks the billing manager to connect again.
            billingManager.base64Representation?.let {
                if (it.isNotBlank()) {
                    if (isAdded)
                        showDialogProgress(true)
                    sharedViewModel.buyAndroidRestore(it,"")
                } else {
                    toast(restoreToastText)
                    billingManager.connect()
                }
            } ?: run {
                toast(restoreToastText)
                billingManager.connect()
            }
        }
        binding.tosTv.setOnSingleClickListener {
            settingModel?.tosUrl?.let { openWebView(it) }
        }
        binding.continueBtn.setOnSingleClickListener {
            // The three callbacks handle a found product, which starts the purchase, a failure
            // message, which is shown as a toast, and a third case, which refreshes RevenueManager
            // data through reSubscription.
            RevenueManager.getStorePackage(selectedPackage?.productId ?: "", {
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

    /**
     * The first fetchData callback only hides progress. The second clicks continue again, which
     * repeats the store lookup with the refreshed data.
     */
    internal fun reSubscription() {
        if (isAdded)
            showDialogProgress(true)
        RevenueManager.fetchData({
            showDialogProgress(false)
        }, {
            showDialogProgress(false)
            if (isAdded) binding.continueBtn.performClick()
        })
    }

    /**
     * The tracking_id extra is read only when the action is "ACTION_NOTIFICATION". Setting the
     * action to null afterwards keeps later calls from seeing the same id.
     */
    private fun getIntentId() =
        if (requireActivity().intent != null && requireActivity().intent!!.action == "ACTION_NOTIFICATION") {
            (requireActivity().intent!!.extras?.getString("tracking_id") ?: "")
                .also {
                    requireActivity().intent!!.action = null
                }
        } else ""


    /**
     * With null localizations the texts and the benefit list keep their current values.
     */
    private fun setPage(localizations: SubPackageMain?) {
        localizations?.let {
            binding.skipTv.text = it.skip
            binding.titleTv.text = it.title
            binding.privacyTv.text = it.privacy
            binding.restoreTv.text = it.restore
            binding.tosTv.text = it.tos
            initBenefitAdapter(it.benefits)
        }
    }

    /**
     * If the entry at selectedIndex is null, the button, footer and price list are left unset.
     */
    private fun setPackage(packagesV1: List<Package?>, selectedIndex: Int) {
        selectedPackage = packagesV1[selectedIndex]
        selectedPackage?.let {
            binding.continueBtn.text = it.v1ButtonTitle
            binding.footerTv.text = it.v1Footer1
            if (packagesV1.isNotEmpty()) {
                initAdapter(packagesV1)
            }
        }
    }

    private fun initBenefitAdapter(benefits: List<String>) {
        benefitAdapter = BenefitAdapter(benefits)
        binding.benefitRv.adapter = benefitAdapter
    }

    /**
     * A tap clears the selected flag on every copied item, flags the tapped one and redraws the
     * list. It then clicks continue, so choosing a price starts checkout right away. A blank
     * productId keeps the previous selectedPackage, but the click still happens. If the copy
     * returns null, the earlier priceAdapter is attached again.
     */
    private fun initAdapter(list: List<Package?>) {
        // Deep copy through JSON so selection changes don't touch the shared model
        val newList = Gson().toJson(list).getObjectList(Package::class.java)
        if (newList != null) {
            priceAdapter = PriceAdapter(
                newList, { selectedPackage ->
                    val index = newList.indexOf(selectedPackage)
                    newList.forEach {
                        it.selected = false
                    }
                    newList[index].selected = true
                    priceAdapter?.notifyDataSetChanged()
                    if (!selectedPackage.productId.isNullOrBlank())
                        this@PremiumSkipSheet.selectedPackage = selectedPackage
                    binding.continueBtn.performClick()
                }
            )
        }
        binding.priceRv.adapter = priceAdapter
    }

    /**
     * Saves begin_checkout before the store flow. On completion, the purchase's original JSON is
     * encoded as single-line Base64 and sent to buyAndroid with an empty second argument. The
     * progress shown here stays up until the buyAndroid observer hides it.
     */
    internal fun startPurchase() {
        sharedViewModel.saveOperation(
            selectedPackage?.productId ?: "",
            landingType,
            "begin_checkout"
        )
        (activity as? MainActivity)?.isRefresh = false
        RevenueManager.makePurchase(this, selectedStoredModel!!, {
            logI("oncomplete")
            if (isAdded)
                showDialogProgress(true)
            sharedViewModel.buyAndroid(
                Base64.encodeToString(it.originalJson.toString().toByteArray(), Base64.NO_WRAP),""
            )
        }, {
            if (isAdded) {
                showDialogProgress(false)
                toast(it)
            }
        })
    }

    override val enabledDraggable = false

    override val isFullScreen = true

    /**
     * Result keys the parent fragment listens for through setFragmentResult.
     */
    companion object {
        const val PURCHASE = "PURCHASE"
        const val SKIP_CLOSE = "SKIP_CLOSE"
        const val RESTORE = "RESTORE"
    }


}
