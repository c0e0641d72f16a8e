/*
 * Shows a full-screen, non-draggable subscription sheet and runs its purchase and restore flows.
 * initUI logs an event, reads a notification tracking id and requests packages if none are loaded.
 * The packageModel observer then fills the texts and the package list, builds landingType and
 * schedules the close button. Tapping a package or the continue button looks up the store product
 * through RevenueManager and calls startPurchase. The buyAndroid and buyAndroidRestore observers
 * close the sheet with a fragment result once the purchase or restore succeeds.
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
import app.valvovan.android.databinding.SheetPremiumTenBinding
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.Package
import app.valvovan.android.network.models.PackageSettings
import app.valvovan.android.network.models.SubPackageMain
import app.valvovan.android.ui.premium.adapter.TenAdapter
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.BillingManager
import app.valvovan.android.util.getObjectList
import app.valvovan.android.util.logI
import app.valvovan.android.util.ext.getDp
import app.valvovan.android.util.ext.hide
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.ext.showDialogProgress
import app.valvovan.android.util.ext.toast
import com.google.gson.Gson
import com.revenuecat.purchases.models.StoreProduct
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PremiumTenSheet : BaseSheetFragment<SheetPremiumTenBinding>(SheetPremiumTenBinding::inflate) {
    private val sharedViewModel by sharedViewModel<SharedViewModel>()
    private val billingManager by inject<BillingManager>()
    private val appsFlyerHelper: AppsFlyerHelper by inject()
    override val enabledDraggable = false
    override val isFullScreen = true

    /**
     * Set by setPackage and itemClick. The continue button and the purchase-success logging read
     * it.
     */
    var selectedPackage: Package? = null
    /**
     * Filled by the storedProduct callback just before startPurchase runs, which dereferences it
     * with !!.
     */
    var selectedStoredModel: StoreProduct? = null
    var settingModel: PackageSettings? = null
    /**
     * Stays empty until the first packageModel emission. It tags every saveOperation call, so
     * earlier calls send "".
     */
    var landingType: String = ""
    /**
     * Comes from the settings localizations. It is shown when no receipt exists and when a restore
     * returns anything but Success.
     */
    var restoreToastText: String = ""
    var tenAdapter: TenAdapter? = null
    private var firstTime = false
    private var pushId: String = ""
    /**
     * Holds the Gson-made copies that the adapter shows, so indexOf and the selection flags in
     * itemClick act on these objects.
     */
    var packagesList: ArrayList<Package> = ArrayList()
    /**
     * -1 means the user has not chosen a package yet. Any other value takes priority over the
     * server's v10ChosedIndex when packageModel emits again.
     */
    var cacheIndex: Int = -1

    /**
     * Posts to the main looper. It only holds the delayed close-button reveal, which cancelTask
     * removes.
     */
    private val taskHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private fun cancelTask() {
        taskHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        cancelTask()
        super.onDestroyView()
    }

    /**
     * Hides the progress dialog when the sheet closes, but only while the fragment is still added.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (isAdded)
            showDialogProgress(false)
        super.onDismiss(dialog)
    }


    override fun initUI() {
        appsFlyerHelper.logEvent(
            context = requireContext(),
            "PREMIUM_V10",
            null
        )
        // Must run before the packageModel observer builds landingType, because it reads pushId.
        pushId = getIntentId()
        // Requests packages only when none are cached. Otherwise the observer gets the current
        // value as soon as it is registered.
        if (sharedViewModel.packageModel.value == null) {
            sharedViewModel.getSubPackages()
        }
        smallPage()

    }

    private fun smallPage() {
        // Reads the whole device's display metrics, not this window's. At 800 pixels tall or less,
        // the subtitle is hidden and the video area drops to 160 dp.
        if (Resources.getSystem().displayMetrics.heightPixels <= 800) {
            binding.subtitleTv.hide()
            binding.videoLayout.layoutParams.height = getDp(160)
            binding.videoLayout.requestLayout()
        }
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            restoreToastText = it?.localizations?.app?.nothingToRestore ?: ""
            // Sets the switch from code. The switch listener only reacts when isPressed is true,
            // so this does not send a remind request.
            binding.freeSwitch.isChecked = it?.user?.data?.notificationOnRenewal ?: false
        }

        sharedViewModel.packageModel.observe(viewLifecycleOwner) {
            it?.let { subPackage ->
                settingModel = subPackage.settings

                if (subPackage.localizations != null) {
                    setPage(subPackage.localizations)
                }
                // Example: with v10ChosedIndex 2 and cacheIndex -1 the list opens on item 2. After
                // the user taps item 0, a later emission reopens on 0. setPackage reads
                // packages[index], so the index must fit the list.
                var currentPackageIndex = settingModel?.v10ChosedIndex ?: 0
                if (cacheIndex != -1) {
                    currentPackageIndex = cacheIndex
                }
                if (!subPackage.packagesV10.isNullOrEmpty()) {
                    setPackage(subPackage.packagesV10, currentPackageIndex)
                }
                // Uses the server index even when cacheIndex differs. Example: pushId "abc" and
                // index 1 give "push_abc_v10-1", and without a push id it is "v10-1".
                landingType = if (pushId.isNotBlank()) {
                    "push_${pushId}_v10-${settingModel?.v10ChosedIndex ?: 0}"
                } else {
                    "v10-${settingModel?.v10ChosedIndex ?: 0}"
                }

                if (settingModel?.canClose == true) {
                    // The close button appears after canCloseSec seconds; for example, 5 gives a
                    // delay of 5000 ms. onDestroyView removes this callback if it has not run yet.
                    taskHandler.postDelayed({
                        binding.closeIv.visibility = View.VISIBLE
                    }, (settingModel!!.canCloseSec * 1000).toLong())
                }

                // Logged again on every non-null packageModel emission.
                sharedViewModel.saveOperation(
                    productId = "v10",
                    landingType = landingType,
                    operationName = "add_to_wishlist"
                )
            }
        }

        sharedViewModel.buyAndroidRestore.observe(viewLifecycleOwner) {
            // Every state other than Success counts as failure here: the progress dialog is hidden
            // and the nothing-to-restore text is shown.
            when (it) {
                is Resource.Success -> {
                    if (isAdded)
                        showDialogProgress(false)

                    // The result is set before dismissing so the parent gets the RESTORE key.
                    setFragmentResult("RESTORE", Bundle.EMPTY)
                    dismiss()
                }

                else -> {
                    // Error
                    if (isAdded) {
                        showDialogProgress(false)
                        toast(restoreToastText)
                    }
                }
            }
        }

        sharedViewModel.buyAndroid.observe(viewLifecycleOwner) {
            // Hides the progress dialog on every emission, so a failed or unsuccessful response
            // leaves the sheet open and usable.
            if (isAdded) showDialogProgress(false)
            when (it) {
                is Resource.Success -> {
                    // Only a true success flag logs the purchase, sends PURCHASE and closes the
                    // sheet.
                    if (it.data?.success == true) {
                        sharedViewModel.saveOperation(
                            productId = selectedPackage?.productId ?: "",
                            landingType = landingType,
                            operationName = "logPurchasedSubscription",
                            hasFree = selectedPackage?.hasFreeTrial ?: false,
                            packageModel = selectedPackage
                        )
                        if (isAdded)
                            showDialogProgress(false)

                        setFragmentResult("PURCHASE", Bundle.EMPTY)
                        dismiss()
                    }
                }

                else -> {
                    // Error
                }
            }
        }

        sharedViewModel.remind.observe(viewLifecycleOwner) {
            // Turns the switch back on after the listener disabled it for the request, whatever
            // the response was.
            if (binding != null) {
                binding.freeSwitch.isEnabled = true
                logI("geldi")
            }
        }

    }

    override fun listeners() {
        binding.closeIv.setOnSingleClickListener {
            sharedViewModel.saveOperation(
                productId = "v10",
                landingType = landingType,
                operationName = "remove_from_cart"
            )
            setFragmentResult("SKIP_CLOSE", Bundle.EMPTY)
            dismiss()
        }

        binding.privacyTv.setOnSingleClickListener {
            settingModel?.privacyUrl?.let { url -> openWebView(url) }
        }

        binding.restoreTv.setOnSingleClickListener {
            // Uses the receipt that BillingManager holds. If it is blank, the sheet shows the
            // toast and reconnects billing instead of calling the server.
            val receipt = billingManager.base64Representation
            if (!receipt.isNullOrBlank()) {
                if (isAdded)
                    showDialogProgress(true)
                sharedViewModel.buyAndroidRestore(receipt, "")
            } else {
                toast(restoreToastText)
                billingManager.connect()
            }
        }

        binding.tosTv.setOnSingleClickListener {
            settingModel?.tosUrl?.let { url -> openWebView(url) }
        }

        binding.freeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                binding.freeSwitch.isEnabled = false
                sharedViewModel.remindEnable(isChecked)
            }
        }

        binding.freeCL.setOnSingleClickListener {
            // Marks the switch as pressed so the change listener treats a tap on the row as a user
            // toggle, then unmarks it so a later change from settings is not taken for one.
            binding.freeSwitch.isPressed = true
            binding.freeSwitch.performClick()
            binding.freeSwitch.isPressed = false
        }

        binding.continueBtn.setOnSingleClickListener {
            val productId = selectedPackage?.productId ?: ""
            // When RevenueManager asks for a refresh, reSubscription fetches data again and clicks
            // this button once more.
            RevenueManager.getStorePackage(
                productId,
                storedProduct = {
                    selectedStoredModel = it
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

    /**
     * On the second callback it hides the progress dialog and repeats the continue click, which
     * retries the product lookup. The first callback only hides the dialog.
     */
    internal fun reSubscription() {
        if (isAdded)
            showDialogProgress(true)
        RevenueManager.fetchData(
            { showDialogProgress(false) },
            {
                showDialogProgress(false)
                if (isAdded) binding.continueBtn.performClick()
            }
        )
    }

    private fun getIntentId(): String {
        val intent = requireActivity().intent
        if (intent != null) {
            // Returns tracking_id only for notification launches. Clearing the action makes later
            // calls return "", so each notification counts once.
            if (intent.action == "ACTION_NOTIFICATION") {
                val id = intent.extras?.getString("tracking_id") ?: ""
                intent.action = null
                return id
            }
        }
        return ""
    }


    private fun initPackageAdapter(packageV10: List<Package>) {
        // Init Main Rv
        val gson = Gson()
        // The JSON round trip gives the adapter new Package objects. The selected flags already
        // set in setPackage carry over to them.
        val json = gson.toJson(packageV10)
        val list = json.getObjectList(Package::class.java)

        packagesList = ArrayList()
        packagesList.addAll(list!!.toList())

        tenAdapter = TenAdapter(packagesList) {
            // Records the tapped position so the next packageModel emission opens on it.
            val index = packagesList.indexOf(it)
            cacheIndex = index
            itemClick(it)
        }

        binding.packageRv.adapter = tenAdapter
    }

    private fun itemClick(item: Package) {
        val index = packagesList.indexOf(item)

        // Clears every flag, marks the tapped item and redraws the whole list, so exactly one
        // package shows as selected.
        packagesList.forEach {
            it.selected = false
        }

        packagesList[index].selected = true
        tenAdapter?.notifyDataSetChanged()

        binding.continueBtn.text = packagesList[index].v10ButtonTitle
        binding.bottomTv.text = packagesList[index].v10UnderButtonTitle

        // A package with a productId becomes the selection and starts checkout at once. Without
        // one, only the texts change and selectedPackage stays as it was.
        if (!item.productId.isNullOrBlank()) {
            selectedPackage = item
            binding.continueBtn.performClick()
        }
    }


    private fun setPage(localizations: SubPackageMain) {
        localizations.v10?.let {
            binding.titleTv.text = it.title
            binding.subtitleTv.text = it.desc
            binding.cancelTv.text = it.cancelAnyTime
            binding.reminderText.text = it.remindMe
        }

        binding.privacyTv.text = localizations.privacy
        binding.restoreTv.text = localizations.restore
        binding.tosTv.text = localizations.tos
    }

    /**
     * Marks the chosen package on the view model's list, then builds the adapter from copies of
     * it.
     */
    private fun setPackage(packages: List<Package>, selectedIndex: Int) {
        cacheIndex = selectedIndex
        packages.forEachIndexed { index, pck ->
            pck.selected = (selectedIndex == index)
        }

        selectedPackage = packages[selectedIndex]

        selectedPackage?.let {
            binding.continueBtn.text = it.v10ButtonTitle
            binding.bottomTv.text = it.v10UnderButtonTitle

            if (packages.isNotEmpty()) {
                initPackageAdapter(packages)
            }
        }
    }

    /**
     * Logs begin_checkout and clears isRefresh on MainActivity, if that is the host, before
     * starting the store purchase. When the purchase completes, its originalJson is Base64-encoded
     * without line breaks and sent to buyAndroid. The buyAndroid observer then handles the
     * server's answer.
     */
    internal fun startPurchase() {
        sharedViewModel.saveOperation(
            productId = selectedPackage?.productId ?: "",
            landingType = landingType,
            operationName = "begin_checkout"
        )

        (activity as? MainActivity)?.isRefresh = false
        RevenueManager.makePurchase(
            this, selectedStoredModel!!,
            onComplete = {
                if (isAdded)
                    showDialogProgress(true)
                val json = it.originalJson.toString()
                val receipt = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
                sharedViewModel.buyAndroid(receipt, "")
            },
            onError = {
                if (isAdded) {
                    showDialogProgress(false)
                    toast(it)
                }
            })
    }
}
