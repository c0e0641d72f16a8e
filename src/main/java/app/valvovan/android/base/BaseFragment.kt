/*
 * Base class for view-binding fragments: it inflates the binding through a function the subclass
 * passes in, runs subclass hooks in a fixed order and colours the status bar, and wraps
 * navigation. It also observes Resource LiveData and turns each state into a loading indicator, an
 * error notification or a success callback. Unsuccessful responses are routed by their redirect
 * key to a session reset or a premium landing sheet. Landing sheets are chosen from
 * AppData.setting and a shared seen counter, and push-message intents feed the same landing and
 * notification paths.
 */
package app.valvovan.android.base

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.valvovan.android.AppData
import app.valvovan.android.MainActivity
import app.valvovan.android.R
import app.valvovan.android.network.Resource
import app.valvovan.android.ui.home.WebviewSheet
import app.valvovan.android.ui.home.customView.NotificationType
import app.valvovan.android.ui.home.customView.NotificationUIModel
import app.valvovan.android.ui.home.customView.NotificationView
import app.valvovan.android.util.FirebaseMessagingService
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.defaultFragmentAnimation
import app.valvovan.android.util.ext.hide
import app.valvovan.android.util.ext.str
import app.valvovan.android.util.gloRunSafely
import app.valvovan.android.util.logI
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.getDefaultScope

/**
 * Matches the signature of a generated binding's static inflate function, so a subclass can pass
 * something like SomeBinding::inflate.
 */
typealias Inflate<T> = (LayoutInflater, ViewGroup?, Boolean) -> T

/**
 * Subclasses supply the binding inflater and override initUI, listeners and observers instead of
 * the lifecycle methods.
 */
open class BaseFragment<VB : ViewBinding>(private val inflate: Inflate<VB>) : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!
    /**
     * First space-separated token of toString(), used as the prefix of every lifecycle log line.
     */
    val TAG = toString().split(" ").firstOrNull()
    /**
     * Keeps the last shown notification so onDestroyView can hide it.
     */
    private var notificationView: NotificationView? = null
    private var webFragment: WebviewSheet? = null

    /**
     * Resolved from the Koin scope on first use; only the redirect handling reads it.
     */
    private val prefService: PrefService by lazy { getDefaultScope().get() }

    val customActivity: MainActivity?
        get() = activity as? MainActivity

    /**
     * Subclasses override this to pick the bar colour applied on each onViewCreated; NONE leaves
     * the window untouched.
     */
    open val statusBarType: BarColorType = BarColorType.DARK

    enum class BarColorType {
        NONE, LIGHT, DARK, TRANSPARENT
    }

    override fun onAttach(context: Context) {
        logI("$TAG onAttach")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logI("$TAG onCreate $savedInstanceState")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        logI("$TAG onCreateView $savedInstanceState")
        // An existing binding is reused; attachToParent is false because the fragment manager adds
        // the returned root to the container itself.
        _binding = _binding ?: inflate.invoke(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logI("$TAG onViewCreated $savedInstanceState")
        super.onViewCreated(view, savedInstanceState)
        // The status bar is set first, then listeners, then initUI, then observers, so observers
        // can rely on views already configured.
        updateStatusBar()
        listeners()
        initUI()
        observers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        logI("$TAG onCreateOptionsMenu")
        observers()
    }

    override fun onStart() {
        logI("$TAG onStart")
        super.onStart()
    }

    /**
     * initialize UI
     */
    open fun initUI() {}

    /**
     * define listeners for UI elements
     */
    open fun listeners() {}

    /**
     * define observers here
     */
    open fun observers() {}

    override fun onResume() {
        logI("$TAG onResume")
        super.onResume()
        // Forces a fresh measure and layout of the root each time the fragment resumes.
        binding.root.requestLayout()
    }

    override fun onPause() {
        logI("$TAG onPause")
        super.onPause()
    }

    override fun onStop() {
        logI("$TAG onStop")
        super.onStop()
    }

    override fun onDestroyView() {
        logI("$TAG onDestroyView")
        // The fragment can outlive its view, so the binding is dropped here to release view
        // references, and any visible notification is hidden.
        _binding = null
        notificationView?.hide()
        super.onDestroyView()
    }

    override fun onDestroy() {
        logI("$TAG onDestroy")

        super.onDestroy()
    }

    private fun updateStatusBar() {
        // Skips window changes once the fragment has been detached from its activity.
        if (isDetached) return
        when (statusBarType) {
            BarColorType.DARK -> applyColorfulStatusBar(R.color.colorSecondary)
            BarColorType.LIGHT -> applyColorfulStatusBar(R.color.solidWhite)
            BarColorType.TRANSPARENT -> applyColorfulStatusBar(R.color.transparent)
            else -> {}
        }
    }

    /**
     * Returns the modified window, or null when there is no activity.
     */
    private fun applyColorfulStatusBar(colorRes: Int): Window? {
        return activity?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ContextCompat.getColor(context, colorRes)
            // This assignment replaces every earlier visibility flag: LIGHT gets dark status-bar
            // icons, while DARK and TRANSPARENT get the immersive flag.
            decorView.systemUiVisibility =
                if (statusBarType == BarColorType.LIGHT) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }

    fun goBack() = gloRunSafely {
        findNavController().popBackStack()
    }

    fun navigate(directions: NavDirections) = gloRunSafely {
        findNavController().navigate(directions)
    }

    fun navigate(id: Int, data: Parcelable? = null) = gloRunSafely {
        // Any payload is placed under the key "data" and the shared default animation is applied.
        findNavController().navigate(id, bundleOf("data" to data), defaultFragmentAnimation)
    }

    fun navigateWithArgs(id: Int, args: Bundle? = null) = gloRunSafely {
        findNavController().navigate(id, args, defaultFragmentAnimation)
    }

    /**
     * Shorthand overload with no failure callback, so failures always end in an error
     * notification.
     */
    fun <T> observe(
        source: LiveData<Resource<T>>,
        showLoading: Boolean = true,
        onSuccess: (T) -> Unit,
    ) {
        observe(source, onSuccess, null, showLoading)
    }

    fun <T> observe(
        source: LiveData<Resource<T>>,
        onSuccess: (T) -> Unit,
        onFail: ((String?) -> Unit)? = null,
        showLoading: Boolean = true,
    ) {
        // Bound to viewLifecycleOwner, so emissions stop reaching this callback once the view is
        // destroyed.
        source.observe(viewLifecycleOwner) { resource ->
            if (showLoading) dismissLoading()
            when (resource) {
                is Resource.Loading -> if (showLoading) showLoading()
                is Resource.Failure -> {
                    if (onFail == null) showNotificationErr(resource.error.message.orEmpty())
                    else onFail.invoke(resource.error.message)
                }
                is Resource.Success -> {
                    resource.data?.let {
                        // The data must be a BaseResponse subtype or this cast throws; null data
                        // is ignored, and success false goes to redirect handling instead of
                        // onSuccess.
                        if (!(it as BaseResponse).success) {
                            analyzeRedirectKey(it)
                        } else onSuccess.invoke(it)
                    }
                }
                is Resource.NoConnection -> {
                    // No-connection always shows the generic message, even when onFail is given.
                    showNotificationErr(str(R.string.connectionErrMsg))
                }
            }
        }
    }

    fun showNotificationErr(err: String) {
        showNotification(NotificationUIModel(NotificationType.ERROR, err))
    }

    fun showNotificationSuccess(msg: String?) {
        showNotification(NotificationUIModel(NotificationType.SUCCESS, msg.orEmpty()))
    }

    private fun showNotification(model: NotificationUIModel) {
        // Shows the view and then fades its alpha from 0 to 1 over 200 ms.
        fun show() {
            notificationView = NotificationView.show(model, requireActivity())
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200
                addUpdateListener { notificationView?.alpha = it.animatedValue as Float }
                start()
            }
        }
        // Nothing is shown while the activity is finishing, and a BadTokenException from a dead
        // window is swallowed.
        try {
            if (!requireActivity().isFinishing) show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    /**
     * A blank redirect shows the response's error_message; "login" and "redirect" both wipe
     * preferences and restart the activity; "buy_subscription" opens a landing only once settings
     * are loaded; other keys do nothing.
     */
    fun analyzeRedirectKey(baseResponse: BaseResponse) {
        baseResponse.redirect.let {
            if (!it.isNullOrBlank()) {
                when (it) {
                    "login" -> {
                        prefService.clearAll()
                        activity?.finish()
                        // Relaunches the activity with the intent it was started with;
                        // requireActivity throws if the fragment is already detached.
                        activity?.startActivity(requireActivity().intent)
                    }
                    "redirect" -> {
                        prefService.clearAll()
                        activity?.finish()
                        activity?.startActivity(requireActivity().intent)
                    }
                    "buy_subscription" -> {
                        if (AppData.setting != null) {
                            showLandingPage()
                        }
                    }
                }
            } else {
                showNotificationErr(baseResponse.error_message ?: "")
            }
        }
    }

    /**
     * Opens the settings' initial landing only when settings are loaded and landingInit is not
     * blank.
     */
    fun showLandingInit() {
        AppData.setting.let {
            if (it != null) {
                if (!it.landingInit.isNullOrBlank()) {
                    showLandingPage(it.landingInit)
                }
            }
        }
    }

    /**
     * An explicit landing wins; otherwise the counter picks landingFirst or landingAfter and
     * increments. Example: landingSeenTime 0 gives landingFirst and becomes 1, and the next call
     * gives landingAfter.
     */
    fun showLandingPage(landing: String? = null) {
        AppData.setting.let {
            if (it != null) {
                var scr = landing
                if (landing.isNullOrBlank()) {
                    if (AppData.landingSeenTime > 0) {
                        scr = it.landingAfter.also { AppData.landingSeenTime++ }
                    } else scr = it.landingFirst.also { AppData.landingSeenTime++ }
                }
                // Unknown codes navigate nowhere. The bundleOf arguments go to navigate(Int,
                // Parcelable?) because Bundle is Parcelable, so the EXT1 bundle arrives nested
                // under the "data" key.
                when (scr) {
                    "v7banner" -> navigate(
                        R.id.premiumSevenSheet,
                        bundleOf(BaseSheetFragment.EXT1 to "v7banner"))
                    "v10" -> navigate(R.id.premiumTenSheet)
                    "v11dc" -> navigate(
                        R.id.premiumElevenSheet,
                        bundleOf(BaseSheetFragment.EXT1 to "v11dc"))
                    "v11ft" -> navigate(
                        R.id.premiumElevenSheet,
                        bundleOf(BaseSheetFragment.EXT1 to "v11ft"))
                    "v1" -> navigate(R.id.premiumSkipSheet)
                    "v2" -> navigate(R.id.premiumMultiSheet)
                    "v3" -> navigate(R.id.premiumThreeSheet)
                    "v4" -> navigate(R.id.premiumFourSheet)
                    "v5" -> navigate(R.id.premiumFiveSheet)
                    "v6" -> navigate(R.id.premiumSixSheet)
                    "v7" -> navigate(
                        R.id.premiumSevenSheet,
                        bundleOf(BaseSheetFragment.EXT1 to "v7"))
                    "v8" -> navigate(R.id.premiumEightSheet)
                    "v9" -> navigate(R.id.premiumNineSheet)
                }
            }
        }
    }

    /**
     * The landing, key and message body are read from the intent extras written by the messaging
     * service.
     */
    fun receiveMessageShow(handlerIntent: Intent) {
        val landing = handlerIntent.extras?.getString(FirebaseMessagingService.LANDING)
        val key = handlerIntent.extras?.getString(FirebaseMessagingService.KEY)
        val body = handlerIntent.extras?.getString(FirebaseMessagingService.MESSAGE)

        if (key == "buy_subscription") {
            // With no user loaded, the user counts as non-VIP.
            val vip = AppData.user?.vipStatus ?: false
            // Set for every subscription message, even when the user is VIP and no landing opens.
            AppData.homePagePopup = true
            //first check if vip or not
            if (!vip) {
                showLandingPage(landing)
            }
        } else {
            logI("action type")
            when (key) {
                "alert_error", "alert_warning" -> body?.let { showNotificationErr(it) }
                "alert_success", "alert_info" -> body?.let { showNotificationSuccess(it) }
            }
            // The action is cleared only on this non-subscription path.
            handlerIntent.action = null
        }
    }


    /**
     * Does nothing when the host activity is not MainActivity; dismissLoading behaves the same
     * way.
     */
    fun showLoading() = customActivity?.showLoading()

    fun dismissLoading() = customActivity?.dismissLoading()

    fun openWebView(url: String) {
        webFragment = null
        // A new sheet is built for every URL rather than reusing the previous one.
        webFragment = WebviewSheet.create(WebviewSheet.WebUrl(url, false))
        showBottomSheetDialogFragment(webFragment)
    }

    private fun showBottomSheetDialogFragment(fragment: BottomSheetDialogFragment?) {
        // Returns early for a null sheet or one that is already added, so the same instance is
        // never shown twice.
        if (fragment == null || fragment.isAdded) return
        fragment.show(childFragmentManager, fragment.tag)
    }

}
