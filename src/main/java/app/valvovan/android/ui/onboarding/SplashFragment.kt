/*
 * Decides where the app goes after the splash screen. initUI checks connectivity, and if the
 * network is up it stamps the request time, starts the subscription fetch and loads settings
 * offline. When the shared model reports success, the observer routes by the stored session and
 * onboarding flag, or asks for an auto account. The auto-account result stores the session and
 * user id, then pushes the new settings into the shared model and regenerates headers. After that
 * it either calls showLandingInit or falls through to logoutAndNext, where premium-sheet results
 * also end.
 */
package app.valvovan.android.ui.onboarding

import androidx.fragment.app.setFragmentResultListener
import app.valvovan.android.AppData
import app.valvovan.android.R
import app.valvovan.android.RevenueManager
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.databinding.FragmentSplashBinding
import app.valvovan.android.ui.premium.PremiumSkipSheet
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.ConnectionHelper
import app.valvovan.android.util.HeaderGenerator
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.logI
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.timerTask
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment<FragmentSplashBinding>(FragmentSplashBinding::inflate) {

    override val statusBarType: BarColorType
        get() = BarColorType.DARK

    val viewModel: BoardingViewModel by viewModel()
    val sharedViewModel: SharedViewModel by sharedViewModel()
    private val headerGenerator: HeaderGenerator by inject()
    private val prefService: PrefService by inject()
    val connectionHelper: ConnectionHelper by inject()
    private val appsFlyerHelper: AppsFlyerHelper by inject()

    override fun observers() {
        // PURCHASE, SKIP_CLOSE and RESTORE all lead to the same logout after a 500 ms delay. The
        // task hands the logout to the main thread.
        setFragmentResultListener(PremiumSkipSheet.PURCHASE) { _, _ ->
            Timer().schedule(timerTask { activity?.runOnUiThread { logoutAndNext() } }, 500L)
        }
        // If the fragment has lost its activity by the time the timer fires, activity is null and
        // no logout happens.
        setFragmentResultListener(PremiumSkipSheet.SKIP_CLOSE) { _, _ ->
            Timer().schedule(timerTask { activity?.runOnUiThread { logoutAndNext() } }, 500L)
        }
        setFragmentResultListener(PremiumSkipSheet.RESTORE) { _, _ ->
            Timer().schedule(timerTask { activity?.runOnUiThread { logoutAndNext() } }, 500L)
        }
        sharedViewModel.success.observe(
            viewLifecycleOwner
        ) {
            // A blank session string counts as no session.
            val isUserHasSession: Boolean = prefService.sessionData.isNotBlank()
            val isBoardingFinish: Boolean = prefService.onBoardingFinish
            // The auto-account path needs the setting flag to be exactly true and no session. If
            // the setting is null with a blank session, the code goes to the last branch and opens
            // login.
            if (AppData.setting?.isLndFirst == true && !isUserHasSession) {
                viewModel.createAutoAccount()
            } else
                if (isUserHasSession) {
                    if (isBoardingFinish) navigate(
                        SplashFragmentDirections.actionSplashFragmentToHomeFragment()
                    )
                    else navigate(
                        SplashFragmentDirections.actionSplashFragmentToWelcomeFragment()
                    )
                } else {
                    navigate(
                        SplashFragmentDirections.actionSplashFragmentToLoginFragment()
                    )
                }
        }
        observe(viewModel.autoAccount) {
            // A null data field skips the storing, but the landingInit check below still runs, so
            // navigation happens either way.
            it.data?.let {
                appsFlyerHelper.logEvent(requireContext(), AppsFlyerHelper.REGISTERED_AUTOACC, null)
                prefService.sessionData = it.session
                // A missing user id is stored as an empty string.
                prefService.userIdStr = it.newSettings.user?.data?.idStr ?: ""

                sharedViewModel.setSettingModel(it.newSettings)
                headerGenerator.reGenerate()
            }
            // A null or blank landingInit goes through logoutAndNext, which clears the preferences
            // just written except the onboarding flag.
            if (AppData.setting?.landingInit.isNullOrBlank()) logoutAndNext() else showLandingInit()
        }
    }

    override fun initUI() {
        // Without a network, neither the subscription nor the settings request is started here.
        // The AppsFlyer event below is logged in both cases.
        if (!connectionHelper.isNetworkAvailable())
            showNotificationErr(getString(R.string.connectionErrMsg))
        else {
            logI("splash RevenueManager")
            // Stamped just before the requests are started.
            AppData.reqAnswerTime = System.currentTimeMillis()

            RevenueManager.getSubscription()
            sharedViewModel.getAllSettingsOffline()
        }
        appsFlyerHelper.logEvent(requireContext(), AppsFlyerHelper.FIRST_BACKEND_REQUEST_OK_CONTINUE_APP, null)


        try {
            // Re-check the connection after a second and warn again if it is still down
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    // requireActivity throws once the fragment is detached, so the check guards
                    // the delayed call.
                    if (isAdded)
                        requireActivity().runOnUiThread {
                            if (!connectionHelper.isNetworkAvailable())
                                showNotificationErr(getString(R.string.connectionErrMsg))
                        }
                }
            }, 1000)
        } catch (e: Exception) {
        }
    }

    internal fun logoutAndNext() {
        // This is read before clearAll so the onboarding flag survives the wipe.
        val isBoardingFinish: Boolean = prefService.onBoardingFinish

        prefService.clearAll()
        prefService.onBoardingFinish = isBoardingFinish

        headerGenerator.reGenerate()


        // This is read after the wipe and header regeneration. A non-blank value opens the home
        // graph, otherwise login.
        val session = prefService.sessionData

        if (!session.isNullOrBlank()) {
            navigate(R.id.nav_graph_home)
        } else {
            navigate(R.id.loginFragment)
        }
    }
}
