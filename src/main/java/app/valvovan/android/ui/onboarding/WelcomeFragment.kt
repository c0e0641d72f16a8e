/*
 * Shows the first onboarding screen, logs an intro event on setup and fills its title and button
 * text from the shared settings' intro2 localizations whenever they change. The Koin shared view
 * model is scoped to the activity, so settings loaded elsewhere reach this screen. Continue goes
 * to the notification step on Android 13 and newer. Older versions mark onboarding finished and
 * send non-VIP users to the landing page and VIP users home. A result from the premium skip sheet
 * also sends the user home.
 */
package app.valvovan.android.ui.onboarding

import android.content.res.Resources
import android.os.Build
import android.os.Handler
import androidx.fragment.app.setFragmentResultListener
import app.valvovan.android.AppData
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.databinding.FragmentWelcomeBinding
import app.valvovan.android.network.models.IntroTwoModel
import app.valvovan.android.ui.premium.PremiumSkipSheet
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.ext.getDp
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WelcomeFragment : BaseFragment<FragmentWelcomeBinding>(FragmentWelcomeBinding::inflate) {

    val sharedViewModel by sharedViewModel<SharedViewModel>()
    private val appsFlyerHelper by inject<AppsFlyerHelper>()
    private val prefService: PrefService by inject()
    override val statusBarType: BarColorType
        get() = BarColorType.LIGHT

    override fun initUI() {
        setImageView()
        appsFlyerHelper.logEvent(requireContext(),AppsFlyerHelper.INTRO1,null)
    }

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) { settingModel ->
            initPage(settingModel?.localizations?.intro2)
        }
        setFragmentResultListener(PremiumSkipSheet.SKIP_CLOSE) { _, _ ->
            goToHome()
        }
    }

    // Shrinks the welcome image on small screens
    private fun setImageView() {
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenHeight = displayMetrics.heightPixels

        // heightPixels is a raw pixel count, so the 800 limit is in pixels, not dp.
        if (screenHeight <= 800) {
            binding.welcomeIv.layoutParams.height = 140.getDp()
            binding.welcomeIv.requestLayout()
        }
    }

    private fun goToHome() {
        // Home navigation runs 500 ms after the skip result, on a handler bound to the calling
        // thread's looper.
        Handler().postDelayed({
            navigate(
                WelcomeFragmentDirections.actionWelcomeFragmentToHomeFragment()
            )
        }, 500)
    }

    override fun listeners() {
        binding.continueBtn.setOnClickListener {
            // This branch sets no onboarding flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                navigate(WelcomeFragmentDirections.actionWelcomeFragmentToNotificationFragment())
            else {
                // A null user or a null vipStatus counts as non-VIP.
                if (AppData.user?.vipStatus != true) {
                    AppData.firstPopupShowed = true
                    prefService.onBoardingFinish = true
                    showLandingPage()
                } else {
                    prefService.onBoardingFinish = true
                    navigate(
                        WelcomeFragmentDirections.actionWelcomeFragmentToHomeFragment()
                    )
                }
            }
        }
    }

    private fun initPage(model: IntroTwoModel?) {
        // With no model, the layout's own texts stay in place.
        if(model != null){
            binding.welcomeTv.text = model.title
            binding.continueBtn.text = model.button
        }
    }
}
