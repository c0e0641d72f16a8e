/*
 * A full-screen, non-draggable paywall sheet shows two subscription packages from the shared view
 * model, lets the user switch between them, and runs a purchase or a restore. initUI reads any
 * push tracking id and requests packages if none are cached. The packageModel observer then fills
 * the page, picks the starting package, builds landingType and schedules the close button. A
 * button tap resolves the store product, and startPurchase sends the base64 receipt to buyAndroid,
 * whose observer logs the purchase, posts "PURCHASE" and dismisses. selectedPackage, landingType
 * and stateIndex are shared between these paths.
 */
package app.valvovan.android.ui.premium

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import app.valvovan.android.MainActivity
import app.valvovan.android.R
import app.valvovan.android.RevenueManager
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.SheetPremiumMultiBinding
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.Package
import app.valvovan.android.network.models.PackageSettings
import app.valvovan.android.network.models.SubPackageMain
import app.valvovan.android.ui.onboarding.BoardingViewModel
import app.valvovan.android.ui.premium.adapter.BenefitDarkAdapter
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.BillingManager
import app.valvovan.android.util.ext.hide
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.ext.showDialogProgress
import app.valvovan.android.util.ext.toast
import com.revenuecat.purchases.models.StoreProduct
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumMultiSheet :
    BaseSheetFragment<SheetPremiumMultiBinding>(SheetPremiumMultiBinding::inflate) {
    /**
     * Replaced by a new adapter each time localizations arrive.
     */
    private var benefitAdapter: BenefitDarkAdapter? = null
    /**
     * Empty unless the activity was opened with ACTION_NOTIFICATION; a non-blank value adds a push
     * prefix to landingType.
     */
    private var pushId: String = ""
    val viewModel: BoardingViewModel by viewModel()
    val sharedViewModel: SharedViewModel by sharedViewModel()
    var settingModel: PackageSettings? = null
    private val billingManager: BillingManager by inject()

    /**
     * Set only by setItem; it stays null until packages arrive, and the purchase paths then fall
     * back to an empty product id.
     */
    var selectedPackage: Package? = null
    var packages: List<Package>? = null

    /**
     * Filled by the store-product callback right before startPurchase, which dereferences it with
     * !!, so startPurchase must not run before this is set.
     */
    var selectedStoredModel: StoreProduct? = null
    private val taskHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val appsFlyerHelper: AppsFlyerHelper by inject()

    private fun cancelTask() {
        // A null token clears every pending post, including the delayed close-button reveal, so no
        // runnable touches binding after the view is gone.
        taskHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        cancelTask()
        super.onDestroyView()
    }

    /**
     * showDialogProgress is only called while the fragment is still attached.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (isAdded) {
            showDialogProgress(false)
        }
        super.onDismiss(dialog)
    }

    override val enabledDraggable = false

    override val isFullScreen = true

    /**
     * Built in the packageModel observer and empty until then; every saveOperation call sends it.
     */
    var landingType: String = ""

    override fun initUI() {
        appsFlyerHelper.logEvent(requireContext(), "PREMIUM_V2", null)

        arguments?.getInt("SwitchIndex")
        pushId = getIntentId()
        // When a model is already cached, no request is made, and the observer receives the
        // existing value instead.
        if (sharedViewModel.packageModel.value == null) {
            sharedViewModel.getSubPackages()
        }
    }

    /**
     * Returns the tracking_id extra only for ACTION_NOTIFICATION intents, otherwise or when the
     * extra is missing "". Clearing the action means a later open from the same intent yields "".
     */
    private fun getIntentId(): String {
        return requireActivity().intent?.let { intent ->
            if (intent.action == "ACTION_NOTIFICATION") {
                val extras = intent.extras
                val trackingId = extras?.getString("tracking_id")
                intent.action = null
                trackingId
            } else ""
        } ?: ""
    }

    /**
     * Shown when a restore fails or no billing key exists; it stays "" until settingModel emits.
     */
    var restoreToastText = ""
    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            restoreToastText = it?.localizations?.app?.nothingToRestore ?: ""
        }
        sharedViewModel.packageModel.observe(viewLifecycleOwner) {
            settingModel = it?.settings
            setPage(it?.localizations)
            packages = it?.packagesV2
            // With no settings the index falls back to 0 and the header image type to 2.
            val chosenIndex = settingModel?.v2ChosedIndex ?: 0
            val imageType =
                settingModel?.v2HeaderImage ?: 2

            // For example, pushId "abc", index 1 and image 3 give "push_abc_v2-1-3"; without a
            // push they give "v2-1-3".
            landingType = if (pushId.isNotBlank()) {
                "push_${pushId}_v2-$chosenIndex-$imageType"
            } else "v2-$chosenIndex-$imageType"

            // stateIndex -1 means the user has not toggled yet, so the server index decides. After
            // a toggle, the user's 0 or 1 wins on later emissions.
            if ((if (stateIndex != -1) stateIndex else chosenIndex) == 1) {
                binding.freeSwitch.isChecked = true
                setItem(packages?.get(1))
            } else {
                setItem(packages?.get(0))
                binding.freeSwitch.isChecked = false
            }

            // The close button only appears after the configured delay
            if (settingModel?.canClose == true) {
                // Seconds become milliseconds, e.g. 5 -> 5000. Each emission posts another
                // runnable, and cancelTask drops them when the view is destroyed.
                val canCloseMillis = settingModel!!.canCloseSec * 1000
                taskHandler.postDelayed({
                    binding.closeIv.visibility = View.VISIBLE
                }, canCloseMillis.toLong())
            }
            setTopStyle(imageType)
            // Logged on every packageModel emission, not only the first.
            sharedViewModel.saveOperation("v2", landingType, "add_to_wishlist")
        }
        // Progress is hidden for any response. Only a Success whose data reports success=true logs
        // the purchase, posts "PURCHASE" and closes the sheet, so other results leave it open with
        // no message.
        sharedViewModel.buyAndroid.observe(viewLifecycleOwner) { response ->
            showDialogProgress(false)
            if (response is Resource.Success && response.data?.success == true) {
                val packagePurchaseId = selectedPackage?.productId ?: ""
                val freeTrial = selectedPackage?.hasFreeTrial ?: false
                sharedViewModel.saveOperation(
                    packagePurchaseId, landingType, "logPurchasedSubscription", freeTrial,
                    selectedPackage
                )
                setFragmentResult("PURCHASE", Bundle.EMPTY)
                dismiss()
            }
        }
        // A successful restore dismisses without setting a fragment result; any other result keeps
        // the sheet and shows restoreToastText.
        sharedViewModel.buyAndroidRestore.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                if (isAdded) {
                    showDialogProgress(false)
                }
                dismiss()
            } else if (isAdded) {
                showDialogProgress(false)
                toast(restoreToastText)
            }
        }
    }

    /**
     * -1 until the user toggles, then 0 or 1, matching the index used for packages.
     */
    var stateIndex = -1
    override fun listeners() {
        binding.apply {
            closeIv.setOnClickListener {
                // Closing logs "remove_from_cart" and posts "SKIP_CLOSE" before dismissing.
                sharedViewModel.saveOperation("v2", landingType, "remove_from_cart")
                setFragmentResult("SKIP_CLOSE", Bundle.EMPTY)
                dismiss()
            }
            privacyTv.setOnSingleClickListener {
                settingModel?.privacyUrl?.let { openWebView(it) }
            }

            restoreTv.setOnSingleClickListener {
                // Restore needs the billing manager's base64 key. When it is blank, the sheet
                // shows the nothing-to-restore text and reconnects billing, so a later tap may
                // find a key.
                val base64Key = billingManager.base64Representation
                if (!base64Key.isNullOrBlank()) {
                    if (isAdded) {
                        showDialogProgress(true)
                    }
                    sharedViewModel.buyAndroidRestore(
                        base64Key,
                        ""
                    )
                } else {
                    toast(restoreToastText)
                    billingManager.connect()
                }
            }

            tosTv.setOnSingleClickListener {
                settingModel?.tosUrl?.let { openWebView(it) }
            }
            // Flipping isChecked here also fires the checked listener below, which repeats the
            // same stateIndex and setItem assignment.
            switchCl.setOnClickListener {
                freeSwitch.isChecked = !freeSwitch.isChecked
                if (freeSwitch.isChecked) {
                    stateIndex = 1
                    setItem(packages?.get(1))
                } else {
                    stateIndex = 0
                    setItem(packages?.get(0))
                }
            }
            freeSwitch.setOnCheckedChangeListener { _, _ ->
                if (freeSwitch.isChecked) {
                    stateIndex = 1
                    setItem(packages?.get(1))
                } else {
                    stateIndex = 0
                    setItem(packages?.get(0))
                }
            }
            // The 2000 ms guard blocks repeat taps. refreshListener leads to reSubscription, which
            // refetches and clicks this button again.
            button.setOnSingleClickListener(2000L) {
                RevenueManager.getStorePackage(selectedPackage?.productId ?: "",
                    storedProduct = { product ->
                        selectedStoredModel = product
                        startPurchase()
                    },
                    errorListener = {
                        selectedStoredModel = null
                        toast(it)
                    },
                    refreshListener = {
                        reSubscription()
                    })
            }
        }
    }

    /**
     * Shows progress, refetches RevenueManager data, then re-runs the button click only if the
     * fragment is still added, so the product lookup is retried once data is fresh. On error it
     * only hides progress.
     */
    fun reSubscription() {
        if (isAdded) {
            showDialogProgress(true)
        }
        RevenueManager.fetchData(
            errorModel = {
                showDialogProgress(false)
            }, success = {
                showDialogProgress(false)
                if (isAdded) binding.button.performClick()
            }
        )
    }

    /**
     * Logs "begin_checkout", marks MainActivity not to refresh, and starts the store purchase. On
     * completion the receipt's original JSON is base64-encoded with NO_WRAP, giving a single line
     * without newlines, and sent to buyAndroid.
     */
    fun startPurchase() {
        val packagePurchaseId = selectedPackage?.productId ?: ""
        sharedViewModel.saveOperation(packagePurchaseId, landingType, "begin_checkout")
        (activity as? MainActivity)?.isRefresh = false
        RevenueManager.makePurchase(this, selectedStoredModel!!,
            onComplete = {
                val json = it.originalJson.toString()
                val base64Encoded = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
                if (isAdded) {
                    // The progress dialog stays up until the buyAndroid result arrives.
                    showDialogProgress(true)
                }
                sharedViewModel.buyAndroid(
                    base64Encoded,
                    ""
                )
            },
            onError = {
                if (isAdded) {
                    showDialogProgress(false)
                    toast(it)
                }
            })
    }

    /**
     * Types 1 and 3 share one background; type 2 uses the green background and centers the image.
     * Any other value keeps the layout defaults, but setImageView still runs.
     */
    private fun setTopStyle(pageType: Int) {
        when (pageType) {
            1 -> {
                binding.topImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_premium_one
                    )
                )
                binding.bgImage.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_premium_bg
                )
            }

            2 -> {
                binding.topImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_premium_two
                    )
                )
                binding.topImage.scaleType = ImageView.ScaleType.CENTER
                binding.bgImage.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_premium_green_bg
                )
            }

            3 -> {
                binding.topImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_premium_three
                    )
                )
                binding.bgImage.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_premium_bg
                )
            }
        }
        setImageView()
    }

    private fun setImageView() {
        // Resources.getSystem gives the whole display's height in raw pixels, not dp. At 800 px or
        // less the title is hidden to save space.
        val heightSize = Resources.getSystem().displayMetrics.heightPixels
        if (heightSize <= 800) {
            binding.titleTv.hide()
        }
    }

    /**
     * A null model leaves the current texts and benefit list unchanged.
     */
    private fun setPage(localizations: SubPackageMain?) {
        localizations?.let {
            binding.titleTv.text = localizations.title
            binding.privacyTv.text = localizations.privacy
            binding.restoreTv.text = localizations.restore
            binding.tosTv.text = localizations.tos
            initBenefitAdapter(localizations.benefits)
        }
    }

    /**
     * A null package is ignored, so selectedPackage keeps its previous value.
     */
    private fun setItem(model: Package?) {
        if (model == null) return
        selectedPackage = model
        binding.title1.text = model.v2AboveButtonTitle1
        binding.title2.text = model.v2AboveButtonTitle2
        binding.title3.text = model.v2AboveButtonTitle3
        binding.title4.text = model.v2AboveButtonTitle4
        binding.button.text = model.v2ButtonTitle
    }

    private fun initBenefitAdapter(benefits: List<String>) {
        // A fresh adapter is created with white as the item color on every call.
        benefitAdapter = BenefitDarkAdapter(
            benefits, ContextCompat.getColor(requireContext(), R.color.white)
        )
        binding.benefitRv.adapter = benefitAdapter
    }
}
