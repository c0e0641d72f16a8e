/*
 * Runs the onboarding step that asks for notification permission and then leaves onboarding.
 * Tapping continue goes straight home if the permission is already granted; otherwise it launches
 * the system request. That request's callback records the result in AppData.notificationEnabled,
 * marks onboarding finished in prefService and branches on the user's VIP status. Texts come from
 * the shared settingModel when its localizations are present, and a PremiumSkipSheet.SKIP_CLOSE
 * result also leads home after a short delay.
 */
package app.valvovan.android.ui.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Handler
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import app.valvovan.android.AppData
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.databinding.FragmentNotificationBinding
import app.valvovan.android.ui.premium.PremiumSkipSheet
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.ext.getDp
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NotificationFragment : BaseFragment<FragmentNotificationBinding>(FragmentNotificationBinding::inflate) {
    val sharedViewModel: SharedViewModel by sharedViewModel()
    private val prefService: PrefService by inject()
    private val appsFlyerHelper: AppsFlyerHelper by inject()

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    override val statusBarType: BarColorType
        get() = BarColorType.LIGHT

    override fun initUI() {
        // Reset on every UI build; a held or granted permission sets it back to true.
        AppData.notificationEnabled = false
        // The launcher is registered on every initUI call, and registerForActivityResult only
        // works if it is called before the fragment is started.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            AppData.notificationEnabled = isGranted
            // A null user counts as non-VIP and takes this branch. Both branches set
            // onBoardingFinish, as the already-granted path below also does.
            if (AppData.user?.vipStatus != true){
                AppData.firstPopupShowed = true
                prefService.onBoardingFinish = true
                showLandingPage()
            }else{
                prefService.onBoardingFinish = true
                val directions =
                    NotificationFragmentDirections.actionNotificationFragmentToHomeFragment()
                navigate(directions)
            }
        }
        binding.continueBtn.setOnClickListener {
            val hasNotificationPermission = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            // An already-granted permission skips the VIP check and firstPopupShowed and navigates
            // home directly.
            if (hasNotificationPermission) {
                AppData.notificationEnabled = true
                prefService.onBoardingFinish = true
                val directions =
                    NotificationFragmentDirections.actionNotificationFragmentToHomeFragment()
                navigate(directions)
            }else{
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        setImageView()
        appsFlyerHelper.logEvent(requireContext(),AppsFlyerHelper.INTRO2,null)
    }
    fun setImageView() {
        // Resources.getSystem() gives the whole display height in raw pixels. A 720-pixel-tall
        // screen therefore shrinks topIV to 100.getDp(), while a 1080-pixel one keeps the layout
        // height.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        if (screenHeight <= 800) {
            binding.topIV.layoutParams.height = 100.getDp()
            binding.topIV.requestLayout()
        }
    }
    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner){
            // Texts are replaced only when settingModel, localizations and intro3 are all
            // non-null; otherwise the layout's own strings stay.
            if (it != null && it.localizations != null && it.localizations!!.intro3 != null){
                binding.continueBtn.text = it.localizations!!.intro3!!.button
                binding.titleTv.text = it.localizations!!.intro3!!.title
                binding.subtitleTv.text = it.localizations!!.intro3!!.desc
            }
        }
        setFragmentResultListener(PremiumSkipSheet.SKIP_CLOSE){ _, _ ->
            goToHome()
        }
    }
    private fun goToHome() {
        // Navigation waits 500 ms after the sheet's result before going home.
        Handler().postDelayed({
            val directions = NotificationFragmentDirections.actionNotificationFragmentToHomeFragment()
            navigate(directions)
        }, 500)
    }



}
