/*
 * Shows a full-screen paywall sheet in two modes picked from the "data" arguments bundle: "v11ft"
 * shows the free-trial switch row and uses packagesV11Ft, and any other value hides that row and
 * uses packagesV11Dc. Package data flows from SharedViewModel's packageModel into the observer,
 * which applies the theme and texts, marks one package selected and builds both adapters. Tapping
 * a package or the trial row goes through itemClick, which sets selectedPackage and clicks
 * continue. Continue resolves a StoreProduct through RevenueManager, and startPurchase buys it and
 * posts the encoded receipt to buyAndroid. The buyAndroid and buyAndroidRestore observers close
 * the sheet with a "PURCHASE" or "RESTORE" fragment result, and selectedPackage, packagesList,
 * cacheIndex and landingType carry state between these steps.
 */
package app.valvovan.android.ui.premium

import android.content.DialogInterface
import android.graphics.Paint
import android.os.BaseBundle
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
import app.valvovan.android.databinding.SheetPremiumElevenBinding
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.Package
import app.valvovan.android.network.models.PackageSettings
import app.valvovan.android.network.models.SubPackageMain
import app.valvovan.android.ui.onboarding.BoardingViewModel
import app.valvovan.android.ui.premium.adapter.BenefitElevenAdapter
import app.valvovan.android.ui.premium.adapter.ElevenAdapter
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.BillingManager
import app.valvovan.android.util.getObjectList
import app.valvovan.android.util.logI
import app.valvovan.android.util.ext.getDensityName
import app.valvovan.android.util.ext.hide
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.ext.show
import app.valvovan.android.util.ext.showDialogProgress
import app.valvovan.android.util.ext.toast

import com.google.gson.Gson
import com.revenuecat.purchases.models.StoreProduct

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumElevenSheet :
    BaseSheetFragment<SheetPremiumElevenBinding>(SheetPremiumElevenBinding::inflate) {
    override val enabledDraggable = false
    val viewModel: BoardingViewModel by viewModel()
    val sharedViewModel: SharedViewModel by sharedViewModel()
    private val billingManager: BillingManager by inject()
    private val appsFlyerHelper: AppsFlyerHelper by inject()
    var elevenAdapter: ElevenAdapter? = null
    private var benefitAdapter: BenefitElevenAdapter? = null
    /**
     * Placeholder that initUI replaces with the bundle value; observers compare it against "v11ft"
     * to pick packages and page texts.
     */
    var type = "v11"
    /**
     * Built by the packageModel observer and passed to every saveOperation call, so events logged
     * before the first emission would carry an empty string.
     */
    var landingType = ""
    /**
     * Filled from settings localizations; it stays empty until settingModel emits, so an early
     * restore failure toasts an empty text.
     */
    var restoreToastText = ""

    /**
     * Both trial strings come from the v8 localizations in setPage, and setSwitch picks one of
     * them by the trial state.
     */
    var enableFreeTrial = ""
    var freeTrialEnabled = ""
    /**
     * A non-blank value adds a "push_<id>_" prefix to landingType.
     */
    private var pushId = ""

    /**
     * Set only for packages with a non-blank productId, so a package without one leaves the
     * previous choice in place.
     */
    var selectedPackage: Package? = null
    /**
     * Resolved by RevenueManager.getStorePackage just before startPurchase, which dereferences it
     * with !!.
     */
    var selectedStoredModel: StoreProduct? = null
    var settingModel: PackageSettings? = null
    var showSwitch = false
    var packagesList = arrayListOf<Package>()
    /**
     * Any value other than "dark" takes the light branch in initTheme, setSwitch and the adapters.
     */
    var selectedTheme = "dark" // dark - light

    // Index of the package the user picked; -1 until one is picked
    var cacheIndex = -1

    // Main-looper handler for delayed UI tasks
    private val taskHandler by lazy { Handler(Looper.getMainLooper()) }

    // Clean up tasks when sheet is closed
    private fun cancelTask() {
        // Passing null clears every runnable posted on this handler, which is only the delayed
        // close-icon reveal; other work on the main looper is untouched.
        taskHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Drops the delayed close-icon task so it does not run after the view is gone.
     */
    override fun onDestroyView() {
        cancelTask()
        super.onDestroyView()
    }

    override val isFullScreen: Boolean get() {
        return true
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal path (close, purchase, restore), so a progress dialog left open
        // by a pending request is hidden.
        if (isAdded) showDialogProgress(false)
        super.onDismiss(dialog)
    }

    override fun initUI() {
        // Reading type comes first because both observers branch on it.
        type = (arguments?.get("data") as BaseBundle).getString(EXT1).orEmpty()
        pushId = getBaseIntentId()
        if (type == "v11ft") {
            showSwitch = true
            binding.freeCL.show()
            appsFlyerHelper.logEvent(requireContext(), "PREMIUM_V11FT", null)
        } else {
            showSwitch = false
            binding.freeCL.hide()
            appsFlyerHelper.logEvent(requireContext(), "PREMIUM_V11DC", null)
        }

        // Text sizes and margins depend only on screen density, so this is independent of the
        // package data.
        changeSize()

        // When packageModel already holds a value, LiveData delivers it to the new observer, so no
        // second fetch is needed.
        if (sharedViewModel.packageModel.value == null) {
            sharedViewModel.getSubPackages()
        }
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            restoreToastText = it?.localizations?.app?.nothingToRestore.orEmpty()
        }


        // Each non-null emission reruns the whole setup, including a new close-icon timer and
        // another "add_to_wishlist" log.
        sharedViewModel.packageModel.observe(viewLifecycleOwner) {
            if (it != null) {
                settingModel = it.settings
                selectedTheme = settingModel?.v11ChosedTheme ?: "dark"
                initTheme()
                if (it.localizations != null) setPage(it.localizations)
                var position = settingModel?.v11ChosedIndex ?: 0
                // A user pick, or the index setPackage stored earlier, wins over the server
                // default when packageModel emits again. Because cacheIndex is a fragment field,
                // this holds across view re-creation.
                if (cacheIndex != -1) position = cacheIndex
                val packages = if (type == "v11ft") it.packagesV11Ft else it.packagesV11Dc
                if (!packages.isNullOrEmpty()) setPackage(
                    packages,
                    position
                )
                // Example: pushId "42", type "v11ft", position 1 and theme "dark" give
                // "push_42_v11ft-1-dark"; with a blank pushId this is "v11ft-1-dark".
                landingType = if (pushId.isNotBlank()) "push_${pushId}_$type-$position-$selectedTheme" else "$type-$position-$selectedTheme"
                // When canClose is not true, this code never makes closeIv visible, so the sheet
                // offers no close icon.
                if (settingModel?.canClose == true) {
                    taskHandler.postDelayed({
                        binding.closeIv.visibility = View.VISIBLE
                    }, (settingModel!!.canCloseSec * 1000).toLong())

                }
                sharedViewModel.saveOperation(type, landingType, "add_to_wishlist")
            }
        }

        sharedViewModel.buyAndroidRestore.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    if (isAdded) showDialogProgress(false)
                    // Listeners registered for the "RESTORE" key on this fragment manager receive
                    // the result before the sheet dismisses.
                    setFragmentResult("RESTORE", Bundle.EMPTY)
                    dismiss()
                }

                else -> {
                    // Any result other than Success hides progress and shows the
                    // nothing-to-restore text.
                    if (isAdded) {
                        showDialogProgress(false)
                        toast(restoreToastText)
                    }
                }
            }
        }


        sharedViewModel.buyAndroid.observe(viewLifecycleOwner) {
            // Progress is hidden on every emission; a non-Success result, or one whose
            // data.success is not true, leaves the sheet open without a message.
            if (isAdded) showDialogProgress(false)
            if (it is Resource.Success) {
                // Logs the purchase with the package's trial flag before handing "PURCHASE" to
                // listeners and closing.
                if (it.data?.success == true) {
                    sharedViewModel.saveOperation(
                        selectedPackage?.productId.orEmpty(),
                        landingType,
                        "logPurchasedSubscription",
                        selectedPackage?.hasFreeTrial == true, selectedPackage
                    )
                    if (isAdded) showDialogProgress(false)
                    setFragmentResult("PURCHASE", Bundle.EMPTY)
                    dismiss()
                }
            }
        }
    }

    private fun initTheme() {
        logI("selected theme: $selectedTheme")
        if (selectedTheme == "dark") {
            binding.mainCl.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.neutral_900
                )
            )
            binding.benefitLl.setBackgroundResource(R.drawable.bg_gradient_v11)
            binding.titleTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.enableTrialText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        } else {
            binding.mainCl.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.benefitLl.setBackgroundResource(R.drawable.bg_gradient_v11_light)
            binding.titleTv.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.neutral_900
                )
            )
            binding.enableTrialText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.neutral_700
                )
            )
        }
    }

    override fun listeners() {

        binding.closeIv.setOnSingleClickListener {
            // Logs the close as "remove_from_cart" before reporting "SKIP_CLOSE" to listeners.
            sharedViewModel.saveOperation(type, landingType, "remove_from_cart")
            setFragmentResult("SKIP_CLOSE", Bundle.EMPTY)
            dismiss()
        }
        binding.privacyTv.setOnSingleClickListener {
            // Does nothing while settings are not loaded or the URL is null.
            settingModel?.privacyUrl?.let { url -> openWebView(url) }
        }
        binding.restoreTv.setOnSingleClickListener {
            val token = billingManager.base64Representation
            // With a stored purchase token, the restore request goes through the buyAndroidRestore
            // observer. Without one, the user gets the nothing-to-restore text and billing
            // reconnects so a later tap may find a token.
            if (!token.isNullOrBlank()) {
                if (isAdded) showDialogProgress(true)
                sharedViewModel.buyAndroidRestore(token, "")
            } else {
                toast(restoreToastText)
                billingManager.connect()
            }
        }
        binding.tosTv.setOnSingleClickListener {
            settingModel?.tosUrl?.let { url -> openWebView(url) }
        }
        // Also fires when setSwitch changes isChecked from code, which sends checkFree back
        // through itemClick.
        binding.freeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            checkFree(binding.freeSwitch.isChecked)
        }
        binding.freeCL.setOnClickListener {
            // Tapping the row asks for the opposite trial state, which selects the first package
            // with that hasFreeTrial value.
            checkFree(!binding.freeSwitch.isChecked)
        }
        binding.continueBtn.setOnSingleClickListener {
            val packageId = selectedPackage?.productId.orEmpty()
            // The first callback buys the resolved product, the second clears it and shows the
            // message, and the third refetches data through reSubscription.
            RevenueManager.getStorePackage(packageId, {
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
     * Only the second fetchData callback retries, by clicking continue again, which repeats
     * getStorePackage with the refreshed data.
     */
    internal fun reSubscription() {
        if (isAdded) showDialogProgress(true)
        RevenueManager.fetchData({
            showDialogProgress(false)
        }, {
            showDialogProgress(false)
            if (isAdded) binding.continueBtn.performClick()
        })
    }


    private fun initPackageAdapter(packagesV11: List<Package?>) {
        // The selected flags set in setPackage are written before this call, so they travel
        // through the JSON that getObjectList reads back into packagesList.
        val json = Gson().toJson(packagesV11)
        val list = getObjectList(json, Package::class.java)
        packagesList = arrayListOf()
        packagesList.addAll(list!!.toList())

        elevenAdapter = ElevenAdapter(packagesList, selectedTheme) {
            // Records the tapped position so the next packageModel emission restores this choice
            // instead of the server default.
            cacheIndex = packagesList.indexOf(it)
            itemClick(it)
        }
        binding.packageRv.adapter = elevenAdapter
    }

    private fun initBenefitAdapter(benefits: List<String>) {
        benefitAdapter = BenefitElevenAdapter(benefits, selectedTheme)
        binding.benefitRv.adapter = benefitAdapter
    }

    private fun itemClick(item: Package) {
        // Looks the item up in packagesList, so the adapter must hold the same list that
        // initPackageAdapter stored.
        val index = packagesList.indexOf(item)
        packagesList.forEach {
            it.selected = false
        }
        packagesList[index].selected = true
        // A full refresh redraws both the previously selected row and the new one.
        elevenAdapter?.notifyDataSetChanged()
        binding.continueBtn.text = packagesList[index].v11ButtonTitle
        binding.cancelAnyTimeTv.text = packagesList[index].v11UnderButtonTitle
        setSwitch(
            packagesList[index].hasFreeTrial ?: false
        )
        // Choosing a package with a productId starts the purchase flow at once; a package without
        // one only updates the texts.
        if (!item.productId.isNullOrBlank()) {
            selectedPackage = item
            binding.continueBtn.performClick()
        }
    }

    private fun setSwitch(hasFree: Boolean) {
        // Setting isChecked fires the freeSwitch listener only when the value actually changes, as
        // CompoundButton does.
        binding.freeSwitch.isChecked = hasFree
        binding.enableTrialText.text = if (hasFree) freeTrialEnabled else enableFreeTrial
        // The background drawable is picked by trial state and theme, giving four combinations.
        binding.freeCL.background = if (hasFree) {
            ContextCompat.getDrawable(
                requireContext(),
                if (selectedTheme == "dark") R.drawable.bg_v11_dark_free_selected else R.drawable.bg_v11_light_free_selected
            )
        } else {
            ContextCompat.getDrawable(
                requireContext(),
                if (selectedTheme == "dark") R.drawable.bg_v11_dark_free_unselected else R.drawable.bg_v11_light_free_unselected
            )
        }
        // The trial state swaps the start icon next to the under-button text; the other three
        // sides stay empty.
        if (hasFree) {
            binding.cancelAnyTimeTv.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_guarante,
                0,
                0,
                0
            )
        } else {
            binding.cancelAnyTimeTv.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_cancel_anytime,
                0,
                0,
                0
            )
        }
    }

    private fun setPage(localizations: SubPackageMain?) {
        localizations?.let {
            // The page follows type the same way the package list does, so titles and benefits
            // match the packages shown.
            val page = if (type == "v11ft") localizations.v11ft else localizations.v11dc
            page?.benefits?.let { benefit -> initBenefitAdapter(benefit) }
            binding.titleTv.text = page?.title
            localizations.v8?.let {
                enableFreeTrial = it.enableFreeTrial
                freeTrialEnabled = it.freeTrialEnabled
                binding.enableTrialText.text = enableFreeTrial
            }

            binding.privacyTv.text = it.privacy
            binding.restoreTv.text = it.restore
            binding.tosTv.text = it.tos
            // OR-ing keeps the existing paint flags and adds the underline.
            binding.tosTv.paintFlags = binding.tosTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.restoreTv.paintFlags = binding.tosTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.privacyTv.paintFlags = binding.tosTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    /**
     * Example: three packages and selectedIndex 1 set the selected flags to false, true, false
     * before the adapter is built.
     */
    private fun setPackage(packagesV11: List<Package?>, selectedIndex: Int) {
        // Storing the index here makes later packageModel emissions reuse it even before the user
        // taps a package.
        cacheIndex = selectedIndex
        // Mark only the package at selectedIndex as selected
        packagesV11.forEachIndexed { index, pack ->
            pack?.selected = selectedIndex == index
        }
        binding.continueBtn.text = packagesV11[selectedIndex]?.v11ButtonTitle
        binding.cancelAnyTimeTv.text = packagesV11[selectedIndex]?.v11UnderButtonTitle
        val selectedFree = packagesV11[selectedIndex]?.hasFreeTrial ?: false
        binding.enableTrialText.text = if (selectedFree) freeTrialEnabled else enableFreeTrial
        setSwitch(selectedFree)
        // A package without a productId leaves selectedPackage unchanged, which is null on the
        // first load.
        if (!packagesV11[selectedIndex]?.productId.isNullOrBlank()) {
            selectedPackage = packagesV11[selectedIndex]
        }
        if (packagesV11.isNotEmpty()) initPackageAdapter(packagesV11)
    }

    internal fun startPurchase() {
        val packageId = selectedPackage?.productId.orEmpty()
        // Logs "begin_checkout" before the store dialog opens, keyed by productId rather than
        // type.
        sharedViewModel.saveOperation(packageId, landingType, "begin_checkout")
        (activity as? MainActivity)?.isRefresh = false
        RevenueManager.makePurchase(
            this,
            selectedStoredModel!!, {
                // Restore and purchase have same parameters
                if (isAdded) showDialogProgress(true)
                // NO_WRAP keeps the Base64 token on one line; restore sends a token in the same
                // format, and the result arrives through the buyAndroid observer.
                val token: String =
                    Base64.encodeToString(
                        it.originalJson.toString().toByteArray(),
                        Base64.NO_WRAP
                    )
                sharedViewModel.buyAndroid(token, "")
            }, {
                // A failed or cancelled purchase leaves the sheet open, and the message is shown
                // only while the fragment is attached.
                if (isAdded) {

                    showDialogProgress(false)
                    toast(it)
                }
            }
        )
    }

    private fun checkFree(check: Boolean) {
        if (packagesList.isNotEmpty()) {
            // Picks the earliest package whose hasFreeTrial equals check; a null hasFreeTrial
            // matches neither true nor false.
            val item = packagesList.first { it.hasFreeTrial == check }
            itemClick(item)
        }
    }

    private fun changeSize() {
        logI("eleven size: ${getDensityName(requireContext())}")
        // Example: density 2.625 skips the first branch and lands in the >= 2.0 branch, giving a
        // 30 sp title.
        val density = requireContext().resources.displayMetrics.density.toDouble()
        when {
            density >= 3.0 -> {
                // xxhdpi - 480dpi
                binding.titleTv.textSize = 40F
            }

            density >= 2.0 -> {
                // xhdpi - 320dpi
                binding.titleTv.textSize = 30F
            }

            density >= 1.5 -> {
                // hdpi - 240dpi
                binding.titleTv.textSize = 20F
                binding.freeCL
                    .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // MarginLayoutParams values are raw pixels, so these margins are 8 px, not
                        // 8 dp.
                        topMargin = 8
                        bottomMargin = 8
                    }
                binding.freeCL.requestLayout()
            }

            else -> {
                // mdpi - 160dpi
                binding.titleTv.textSize = 16F
                binding.freeCL
                    .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = 4
                        bottomMargin = 0
                    }
                binding.freeCL.requestLayout()
                binding.continueBtn
                    .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // Only the lowest-density branch moves the continue button, again in
                        // pixels.
                        topMargin = 8
                    }
            }
        }

    }


}
