/*
 * Shows a full-screen paywall sheet that lists subscription packages from the shared view model
 * and buys the chosen one through RevenueCat. initUI logs an analytics event, shrinks the header
 * on short screens, reads a notification tracking id and requests packages if none are cached. The
 * observers then fill the texts, the benefit list and the package list, and schedule when the
 * close button appears. Tapping a package or the start button looks up the store product and
 * purchases it. The purchase is then confirmed with the backend through buyAndroid; on success the
 * sheet sets the "PURCHASE" fragment result and dismisses. Restore sends the billing manager's
 * stored data through buyAndroidRestore instead.
 */
package app.valvovan.android.ui.premium

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult

import app.valvovan.android.MainActivity
import app.valvovan.android.R
import app.valvovan.android.RevenueManager
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.SheetPremiumThreeBinding
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.Package
import app.valvovan.android.network.models.PackageSettings
import app.valvovan.android.network.models.SubPackageMain
import app.valvovan.android.ui.onboarding.BoardingViewModel
import app.valvovan.android.ui.premium.adapter.BenefitDarkAdapter
import app.valvovan.android.ui.premium.adapter.LifeTimeAdapter
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.BillingManager
import app.valvovan.android.util.getObjectList
import app.valvovan.android.util.ext.getDp
import app.valvovan.android.util.ext.hide
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.ext.show
import app.valvovan.android.util.ext.showDialogProgress
import app.valvovan.android.util.ext.toast

import com.google.gson.Gson
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumThreeSheet :
    BaseSheetFragment<SheetPremiumThreeBinding>(SheetPremiumThreeBinding::inflate) {

    val viewModel by viewModel<BoardingViewModel>()
    val sharedViewModel by sharedViewModel<SharedViewModel>()

    private var benefitAdapter: BenefitDarkAdapter? = null
    internal var lifeAdapter: LifeTimeAdapter? = null

    var settingModel: PackageSettings? = null
    /**
     * Set by the store lookup in the start button listener and read with a non-null assertion in
     * startPurchase, so it must be assigned before a purchase starts.
     */
    var selectedStoredModel: StoreProduct? = null
    /**
     * Assigned by setPackage and by package clicks; its productId drives the store lookup and the
     * logged operations.
     */
    var selectedPackage: Package? = null

    private val appsFlyerHelper: AppsFlyerHelper by inject()
    private val billingManager: BillingManager by inject()

    //premium type
    var landingType = ""

    /**
     * Stays empty until settingModel emits, so a restore toast shown before then has no text.
     */
    var restoreToastText = ""
    private var pushId: String = ""
    /**
     * -1 means the user has made no pick yet. setPackage and package clicks store the index so a
     * later packageModel emission keeps the user's choice instead of going back to v3ChosedIndex.
     */
    var cacheIndex = -1

    /**
     * Bound to the main looper so the delayed close-button reveal touches views on the UI thread.
     */
    private val taskHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private fun cancelTask() {
        // A null token matches every pending callback, so all scheduled reveals are dropped.
        taskHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        cancelTask()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Hides the progress dialog only while the fragment is still attached to its host.
        if (isAdded) {
            showDialogProgress(false)
        }
        super.onDismiss(dialog)
    }

    override val enabledDraggable = false

    override fun initUI() {
        //Analytics
        appsFlyerHelper.logEvent(requireContext(), "PREMIUM_V3", null)

        setImageView()
        pushId = getIntentId()

        // Packages are fetched only when none are cached; otherwise the packageModel observer
        // receives the cached value directly.
        if (sharedViewModel.packageModel.value == null) {
            sharedViewModel.getSubPackages()
        }
    }

    private fun setImageView() {
        // Reads the whole device height in raw pixels, not dp, so the 800 threshold does not scale
        // with density. A 480x800 screen hides the title and sets the top image to getDp(100),
        // while a 720x1280 screen keeps both unchanged.
        val height = Resources.getSystem().displayMetrics.heightPixels
        if (height <= 800) {
            binding.titleTv.hide()
            binding.topImage.layoutParams.height = getDp(100)
            binding.topImage.requestLayout()
        }
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            val localization = it?.localizations
            // Keeps the nothing-to-restore text for both restore paths, and falls back to empty if
            // any link in the chain is null.
            restoreToastText = localization?.app?.nothingToRestore.orEmpty()
        }

        sharedViewModel.packageModel.observe(viewLifecycleOwner) { packageModel ->
            packageModel?.let { model ->
                settingModel = model.settings
                model.localizations?.let { setPage(it) }

                val modelIndex = settingModel?.v3ChosedIndex ?: 0
                // With v3ChosedIndex 2 and cacheIndex -1 the index is 2. After the user taps
                // package 0, cacheIndex is 0, and later emissions reselect 0.
                val index = if (cacheIndex == -1) modelIndex else cacheIndex

                model.packagesV3?.let { setPackage(it, index) }
                // landingType uses the server default index rather than the user's cached pick.
                // For example, pushId "abc" with v3ChosedIndex 1 gives "push_abc_v3-1", and a
                // blank pushId gives "v3-1".
                val selectedIndex = settingModel?.v3ChosedIndex ?: 0
                landingType =
                    if (pushId.isNotBlank()) "push_${pushId}_v3-${selectedIndex}"
                    else "v3-${selectedIndex}"

                if (settingModel?.canClose == true) {
                    // canCloseSec is in seconds and postDelayed takes milliseconds, so 5 becomes
                    // 5000. If onDestroyView runs before the delay ends, the pending reveal is
                    // dropped.
                    val millis = settingModel!!.canCloseSec * 1000
                    taskHandler.postDelayed({ binding.closeIv.visibility = View.VISIBLE }, millis.toLong())
                }

                // Runs on every packageModel emission, so each emission logs another
                // add_to_wishlist entry.
                sharedViewModel.saveOperation(
                    productId = "v3",
                    landingType = landingType,
                    operationName = "add_to_wishlist",
                )
            }
        }

        //buy android success
        sharedViewModel.buyAndroid.observe(viewLifecycleOwner) { response ->
            showDialogProgress(false)
            (response as? Resource.Success)?.let {
                // Only a success flag of true completes the purchase; any other response just
                // hides the progress dialog.
                if (it.data?.success == true) {
                    sharedViewModel.saveOperation(
                        selectedPackage?.productId.orEmpty(),
                        landingType,
                        "logPurchasedSubscription",
                        selectedPackage?.hasFreeTrial ?: false,
                        selectedPackage
                    )
                    // The parent listens for the "PURCHASE" key, which is distinct from the
                    // "SKIP_CLOSE" key sent by the close button.
                    setFragmentResult("PURCHASE", Bundle.EMPTY)
                    dismiss()
                }
            }
        }

        // Any response other than Success, not only an error, hides the progress dialog and shows
        // the nothing-to-restore toast.
        sharedViewModel.buyAndroidRestore.observe(viewLifecycleOwner) { response ->
            if (response is Resource.Success) {
                if (isAdded) {
                    showDialogProgress(false)
                    dismiss()
                }
            } else {
                if (isAdded) {
                    showDialogProgress(false)
                    toast(restoreToastText)
                }
            }
        }
    }

    override fun listeners() {
        binding.closeIv.setOnSingleClickListener {
            sharedViewModel.saveOperation(
                productId = "v3",
                landingType = landingType,
                operationName = "remove_from_cart",
            )
            // Lets the parent tell a manual close apart from a completed purchase.
            setFragmentResult("SKIP_CLOSE", Bundle.EMPTY)
            dismiss()
        }

        //privacy
        binding.privacyTv.setOnSingleClickListener {
            settingModel?.privacyUrl?.let {
                openWebView(it)
            }
        }

        //restore
        binding.restoreTv.setOnSingleClickListener {
            val base64Representation = billingManager.base64Representation
            // With no stored billing data the user gets the toast, and the billing manager
            // reconnects so a later tap may find data.
            if (!base64Representation.isNullOrBlank()) {
                showDialogProgress(true)
                sharedViewModel.buyAndroidRestore(base64Representation, "")
            } else {
                toast(restoreToastText)
                billingManager.connect()
            }
        }

        //tos
        binding.tosTv.setOnSingleClickListener {
            settingModel?.tosUrl?.let {
                openWebView(it)
            }
        }

        //start free btn
        binding.startFreeBtn.setOnSingleClickListener {
            // refreshListener leads to reSubscription, which refetches data and clicks this button
            // again. The whole lookup then runs a second time.
            RevenueManager.getStorePackage(
                selectedPackage?.productId.orEmpty(),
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

    /**
     * Refetches RevenueCat data and, on success, clicks the start button again, which repeats the
     * store lookup. The progress dialog is hidden whether the fetch succeeds or fails.
     */
    internal fun reSubscription() {
        if (isAdded) showDialogProgress(true)
        RevenueManager.fetchData(
            errorModel = {
                showDialogProgress(false)
            },
            success = {
                showDialogProgress(false)
                if (isAdded) binding.startFreeBtn.performClick()
            }
        )
    }

    private fun getIntentId(): String {
        // Returns a tracking id only for an ACTION_NOTIFICATION intent, and clears the action
        // afterwards. A later call on the same activity intent therefore returns "", so the push
        // is counted once.
        return requireActivity().intent?.let {
            if (it.action == "ACTION_NOTIFICATION") {
                val result = it.extras?.getString("tracking_id").orEmpty()
                it.action = null
                result
            } else ""
        }.orEmpty()
    }

    private fun setPage(localizations: SubPackageMain) {
        binding.apply {
            titleTv.text = localizations.title
            privacyTv.text = localizations.privacy
            restoreTv.text = localizations.restore
            tosTv.text = localizations.tos
            subInfoTv.text = localizations.androidBottom

            // Rebuilds the benefit adapter each time localizations arrive.
            initBenefitAdapter(localizations.benefits)
        }
    }

    private fun setPackage(
        packages: List<Package>,
        selectedIndex: Int
    ) {
        // selectedIndex must be a valid index into packages, because packages[selectedIndex]
        // throws for an empty list or an out-of-range index.
        cacheIndex = selectedIndex

        // Leaves exactly one package flagged as selected, the one at selectedIndex.
        packages.forEachIndexed { index, model -> model.selected = selectedIndex == index }

        selectedPackage = packages[selectedIndex]
        selectedPackage?.let { selectedPackage ->
            binding.btnTitle.text = selectedPackage.v3ButtonTitle
            // The subtitle shows only for non-null, non-empty text; null and "" both hide it.
            selectedPackage.v3ButtonUnderTitle?.let { item ->
                if (item.isNotEmpty()) {
                    binding.btnSubTitle.text = item
                    binding.btnSubTitle.show()
                } else {
                    binding.btnSubTitle.hide()
                }
            } ?: binding.btnSubTitle.hide()

            if (packages.isNotEmpty()) initPackageAdapter(packages)
        }
    }

    private fun initBenefitAdapter(benefits: List<String>) {
        benefitAdapter = BenefitDarkAdapter(
            benefits,
            ContextCompat.getColor(requireContext(), R.color.neutral_700)
        )
        binding.benefitRv.adapter = benefitAdapter
    }

    private fun initPackageAdapter(packages: List<Package>) {
        // Serializes the packages to JSON with Gson and rebuilds them through getObjectList. The
        // result is then copied into a mutable list that both the adapter and the click handler
        // share.
        val objString = Gson().toJson(packages)
        val listPackage = getObjectList(objString, Package::class.java)!!.toList()
        val mutableList: MutableList<Package> = mutableListOf()
        mutableList.addAll(listPackage)

        lifeAdapter = LifeTimeAdapter(mutableList) {
            // indexOf compares with equals, so if two entries are equal the first one's index is
            // used.
            val index = mutableList.indexOf(it)
            cacheIndex = index
            // map is used only for its side effect of clearing every flag before the tapped item
            // is set.
            mutableList.map { item -> item.selected = false }
            mutableList[index].selected = true
            // Redraws the whole list, because both the old and the new selection rows change.
            lifeAdapter?.notifyDataSetChanged()

            binding.btnTitle.text = mutableList[index].v3ButtonTitle
            mutableList[index].v3ButtonUnderTitle?.let { item ->
                if (item.isNotEmpty()) {
                    binding.btnSubTitle.text = item
                    binding.btnSubTitle.show()
                } else {
                    binding.btnSubTitle.hide()
                }
            } ?: binding.btnSubTitle.hide()

            // Tapping a package with a non-blank productId both selects it and starts the purchase
            // flow at once; a blank id only updates the button texts.
            if (it.productId.isNullOrBlank().not()) {
                selectedPackage = it
                binding.startFreeBtn.performClick()
            }
        }
        binding.packageRv.adapter = lifeAdapter
    }

    /**
     * Logs begin_checkout and clears isRefresh when the host is MainActivity, then launches the
     * purchase. The transaction JSON is base64-encoded with NO_WRAP, giving a single line with no
     * newlines, and passed to buyAndroid. The buyAndroid observer then finishes or keeps the sheet
     * open.
     */
    internal fun startPurchase() {
        sharedViewModel.saveOperation(
            productId = selectedPackage?.productId.orEmpty(),
            landingType = landingType,
            operationName = "begin_checkout",
        )

        (activity as? MainActivity)?.isRefresh = false

        // selectedStoredModel is set in the storedProduct callback just before startPurchase is
        // called.
        RevenueManager.makePurchase(
            this,
            selectedStoredModel!!,
            onComplete = { item: StoreTransaction ->
                val stringJson = item.originalJson.toString()
                val base64EncodedOrder = Base64.encodeToString(
                    stringJson.toByteArray(),
                    Base64.NO_WRAP
                )

                if (isAdded) showDialogProgress(true)
                sharedViewModel.buyAndroid(base64EncodedOrder, "")
            },
            onError = {
                if (isAdded) {
                    // Purchase errors, including cancellations reported as errors, hide the
                    // progress dialog and show the message only while the fragment is still
                    // attached.
                    showDialogProgress(false)
                    toast(it)
                }
            }
        )
    }

    override val isFullScreen = true
}
