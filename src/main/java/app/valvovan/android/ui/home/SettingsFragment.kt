/*
 * Runs the settings screen. It fills labels from a localized settings model and switches the
 * premium banner and the restore row by VIP status, first from AppData in initUI and then from
 * each sharedViewModel.settingModel emission, both through setPage and changeVipView. Account
 * deletion goes from showAlert to viewModel.deleteAccount; the delete observer then signs out,
 * wipes preferences and opens login. Restore goes from the restore row to
 * sharedViewModel.buyAndroidRestore, and its observer shows restoreToastText on any result other
 * than success.
 */
package app.valvovan.android.ui.home

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import app.valvovan.android.AdsManager
import app.valvovan.android.AppData
import app.valvovan.android.R
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.FragmentSettingsBinding
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.AppModel
import app.valvovan.android.ui.onboarding.BoardingViewModel
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.BillingManager
import app.valvovan.android.util.HeaderGenerator
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.Presets
import app.valvovan.android.util.ReviewHelper
import app.valvovan.android.util.logI
import app.valvovan.android.util.ext.hide
import app.valvovan.android.util.ext.show
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.ext.showAlertDialog
import app.valvovan.android.util.ext.shareWithMyFriend
import app.valvovan.android.util.ext.toast
import app.valvovan.android.util.socket.SocketManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.revenuecat.purchases.Purchases
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject

class SettingsFragment :
        BaseFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {

    override val statusBarType get() = BarColorType.DARK

    /**
     * Last model passed to setPage, including null. showAlert reads it, so the delete dialog opens
     * only after a non-null model has been set.
     */
    var appModel: AppModel? = null
    val viewModel by viewModel<BoardingViewModel>()
    val sharedViewModel by sharedViewModel<SharedViewModel>()
    private val appsFlyerHelper by inject<AppsFlyerHelper>()
    private val prefService by inject<PrefService>()
    private val headerGenerator by inject<HeaderGenerator>()
    private val billingManager by inject<BillingManager>()
    private val reviewHelper by inject<ReviewHelper>()
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Stays empty until a settings model supplies nothingToRestore. It is shared by the restore
     * click paths and the restore observer.
     */
    var restoreToastText = ""
    private val socket by inject<SocketManager>()

    override fun initUI() {
        Purchases.sharedInstance.syncPurchases()
        // When there is no setting model yet, labels stay unset until the observer below fires.
        if (AppData.settingModel != null) {
            AppData.settingModel?.let { setting ->
                restoreToastText = setting.localizations?.app?.nothingToRestore ?: ""
                setPage(setting.localizations?.app)
                // A missing user or data counts as non-VIP, so the premium banner and the restore
                // row are shown.
                val vipStatus = setting.user?.data?.vipStatus ?: false
                changeVipView(vipStatus)
            }
        }
        // Checked only here, so a click in this session does not hide the row until the view is
        // built again.
        if (prefService.rateUsClicked) {
            binding.rateUsSetting.hide()
        }
        // This runs after changeVipView, so the restore row follows AppData.user here rather than
        // the setting model. The settingModel observer can later switch it the other way.
        binding.restoreSetting.visibility = if (AppData.user?.vipStatus == true) View.GONE else View.VISIBLE
    }

    override fun observers() {
        // A null setting clears appModel but leaves the labels as they are, and it switches to the
        // non-VIP view.
        sharedViewModel.settingModel.observe(viewLifecycleOwner) { setting ->
            restoreToastText = setting?.localizations?.app?.nothingToRestore ?: ""
            setPage(setting?.localizations?.app)
            changeVipView(setting?.user?.data?.vipStatus ?: false)
        }
        viewModel.delete.observe(viewLifecycleOwner) {
            // Loading or any other state falls to the empty else branch and leaves the loading
            // indicator as it is.
            when (it) {
                is Resource.Success -> {
                    // A client is built here only so that signOut can be called on it once the
                    // server deletion has succeeded.
                    val gso =
                            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestIdToken(getString(R.string.server_client_id))
                                    .requestEmail()
                                    .build()
                    googleSignInClient =
                            GoogleSignIn.getClient(
                                    requireActivity(),
                                    gso
                            )
                    googleSignInClient.signOut()
                    // Keep the onboarding flag across the wipe of stored preferences
                    val onBoardingFinish = prefService.onBoardingFinish
                    prefService.clearAll()
                    socket.logOut()
                    prefService.onBoardingFinish = onBoardingFinish
                    // Called after the wipe, so it runs against the cleared preferences.
                    headerGenerator.reGenerate()
                    dismissLoading()
                    navigate(SettingsFragmentDirections.actionSettingsFragmentToLoginFragment())
                }
                is Resource.Failure -> {
                    dismissLoading()
                    showNotificationErr(it.error.message.orEmpty())
                }
                Resource.NoConnection -> {
                    dismissLoading()
                    showNotificationErr(getString(R.string.connectionErrMsg))
                }
                else -> {}
            }
        }
        sharedViewModel.buyAndroidRestore.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> dismissLoading()
                else -> {
                    dismissLoading()
                    toast(restoreToastText)
                }
            }
        }
        setFragmentResultListener("SKIP_CLOSE") { _, _ ->
            if (AppData.user?.vipStatus != true) {
                AdsManager.fullAdsNow()
            }
        }
        setFragmentResultListener("PURCHASE") { _, _ ->
            changeVipView(true)
            binding.konfettiView.start(Presets.rain())
        }
    }

    override fun listeners() {
        binding.backIv.setOnClickListener { goBack() }
        binding.premiumLayout.root.setOnSingleClickListener {
            appsFlyerHelper.logEvent(requireContext(), "SETTINGS_TOPBANNER", null)
            // The event is logged before the landing page opens. The landing page comes from
            // AppData.setting, not from the settings model.
            showLandingPage(AppData.setting?.landingForTopBanner)
        }
        binding.rateUsSetting.setOnClickListener {
            reviewHelper.startReview(requireActivity()) { logI("ccc") }
            // Set right after the review starts, not in its callback, which only logs. The row
            // stays visible until initUI runs again.
            prefService.rateUsClicked = true
        }
        binding.shareSetting.setOnClickListener { requireContext().shareWithMyFriend() }
        binding.termsSetting.setOnSingleClickListener {
            // Does nothing when the setting or its URL is null.
            AppData.setting?.tosUrl?.let { url -> openWebView(url) }
        }
        binding.privacySetting.setOnSingleClickListener {
            AppData.setting?.privacyUrl?.let { url -> openWebView(url) }
        }
        binding.restoreSetting.setOnClickListener {
            // Null or blank billing data shows the toast without a request. Otherwise loading is
            // shown and the observer at buyAndroidRestore hides it.
            billingManager.base64Representation?.let { data ->
                if (data.isNotBlank()) {
                    showLoading()
                    sharedViewModel.buyAndroidRestore(data, "")
                } else {
                    toast(restoreToastText)
                }
            }
                    ?: toast(restoreToastText)
        }
        binding.removeAccount.setOnClickListener {
            if (AppData.user?.isAutoGenerated == true) {
                navigate(R.id.loginFragment, bundleOf(BaseSheetFragment.EXT1 to "true"))
            } else {
                showAlert()
            }
        }
    }

    /**
     * Switches the premium banner and the restore row together. true hides both and false shows
     * both.
     */
    private fun changeVipView(vipStatus: Boolean = false) {
        if (vipStatus) {
            binding.premiumLayout.root.hide()
            binding.restoreSetting.hide()
        } else {
            binding.premiumLayout.root.show()
            binding.restoreSetting.show()
        }
    }

    /**
     * The remove-account title and icon follow AppData.user at call time. They change only when
     * setPage runs again.
     */
    private fun setPage(model: AppModel?) {
        appModel = model
        appModel?.let {
            binding.toolbarTv.text = it.settings
            binding.generalTv.text = it.settingsGeneral
            binding.premiumLayout.bannerTv.text = it.landingBanner
            binding.rateUsSetting.setTitle(it.rateUs)
            binding.shareSetting.setTitle(it.shareAppWithFriends)
            binding.termsSetting.setTitle(it.tos)
            binding.privacySetting.setTitle(it.privacy)
            binding.restoreSetting.setTitle(it.restorePurchases)
            if (AppData.user?.isAutoGenerated == true) {
                binding.removeAccount.setTitle(it.settingsLogin)
                binding.removeAccount.setImage(R.drawable.ic_setting_login)
            } else {
                binding.removeAccount.setTitle(it.deleteAccount)
                binding.removeAccount.setImage(R.drawable.ic_delete_acc)
            }
        }
    }

    /**
     * Does nothing while appModel is null or the fragment has no activity. Confirming dismisses
     * the dialog, shows loading and starts deleteAccount, whose result arrives through the delete
     * observer.
     */
    private fun showAlert() {
        appModel?.let {
            activity?.let { fragmentActivity ->
                fragmentActivity.showAlertDialog(
                        it.deleteTitle,
                        null,
                        it.deleteDelete,
                        { _, dialog ->
                            dialog.dismiss()
                            showLoading()
                            viewModel.deleteAccount()
                        },
                        it.deleteCancel,
                        { _, dialog -> dialog.dismiss() }
                )
            }
        }
    }
}
