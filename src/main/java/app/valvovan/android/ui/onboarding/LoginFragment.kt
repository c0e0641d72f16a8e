/*
 * A login screen that signs the user in with Google or, when they skip, creates an automatic
 * account through the view model. Setup builds a Google sign-in client and signs out any current
 * Firebase user. The login button launches the Google sign-in intent, and its result comes back in
 * onActivityResult, which passes the account's ID token to registerByGoogle. The register and
 * autoAccount results are observed the same way: any returned data is stored as the session and
 * user id, new settings are pushed to the shared view model, headers and socket are restarted, and
 * RevenueManager logs in. Navigation then goes home or to the welcome screen.
 */
package app.valvovan.android.ui.onboarding

import android.content.Intent
import android.os.BaseBundle
import app.valvovan.android.AppData
import app.valvovan.android.MainActivity
import app.valvovan.android.R
import app.valvovan.android.RevenueManager
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.FragmentLoginBinding
import app.valvovan.android.network.models.IntroOneModel
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.HeaderGenerator
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.logI
import app.valvovan.android.util.ext.toast
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.valvovan.android.SharedViewModel

class LoginFragment :
    BaseFragment<FragmentLoginBinding>(FragmentLoginBinding::inflate) {

    val viewModel: BoardingViewModel by viewModel()
    val sharedViewModel: SharedViewModel by sharedViewModel()
    private val prefService: PrefService by inject()
    private val headerGenerator: HeaderGenerator by inject()
    private val appsFlyerHelper: AppsFlyerHelper by inject()

    private lateinit var firebaseAuth: FirebaseAuth
    private lateinit var googleSignInClient: GoogleSignInClient

    /**
     * Holds the EXT1 string from the "data" argument bundle. When it is non-blank, the skip button
     * goes back instead of creating an automatic account.
     */
    var isClose = ""
    var contractAll = ""

    override fun initUI() {
        // If there is no "data" argument, isClose stays empty. A missing EXT1 key also gives empty
        // through the elvis operator.
        isClose = if (arguments?.get("data") == null) "" else
            (arguments?.get("data") as BaseBundle).getString(BaseSheetFragment.EXT1) ?: ""

        // Requesting the ID token with the server client id is what makes account.idToken
        // available later for registerByGoogle.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        firebaseAuth = FirebaseAuth.getInstance()
        // Runs after firebaseAuth is assigned; calling it earlier would throw because the property
        // is lateinit.
        checkUser()
        appsFlyerHelper.logEvent(requireContext(), AppsFlyerHelper.LOGINVC, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code RC_SIGN_IN (100) are handled; others just reach super.
        if (requestCode == RC_SIGN_IN) {
            val accountTask: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed or was cancelled. The catch
                // then shows a toast, and neither registration nor the AppsFlyer event happens.
                val account = accountTask.getResult(ApiException::class.java)
                firebaseAuthWithGoogleAccount(account)
                // Logged as soon as registration is requested, before the server's answer arrives
                // through viewModel.register.
                appsFlyerHelper.logEvent(requireContext(), AppsFlyerHelper.REGISTERED_GOOGLE, null)
            } catch (e: Exception) {
                toast(getString(R.string.an_error_occured))
                logI("onActivityResult " + e.message)
            }
        }
    }

    private fun checkUser() {
        val fbUser = firebaseAuth.currentUser
        if (fbUser != null) {
            firebaseAuth.signOut()
        }
    }

    private fun firebaseAuthWithGoogleAccount(account: GoogleSignInAccount?) {
        // The token goes to the view model, and the outcome returns through the register observer.
        viewModel.registerByGoogle(account!!.idToken)
    }

    override fun listeners() {
        binding.loginBtn.setOnClickListener {
            (activity as? MainActivity)?.isRefresh = false
            startActivityForResult(googleSignInClient.signInIntent, RC_SIGN_IN)
        }

        binding.footerTwoTv.setOnClickListener {
            // Does nothing until the settings with allDocsUrl have been loaded into AppData.
            AppData.setting?.allDocsUrl?.let { openWebView(it) }
        }

        binding.passLoginPage.setOnClickListener {
            if (isClose.isNotBlank()) goBack() else viewModel.createAutoAccount()
        }
    }

    override val statusBarType: BarColorType
        get() = BarColorType.LIGHT

    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            // Falls back to an empty string when settings or tosUrl are null.
            contractAll = it?.settings?.tosUrl ?: ""
            initPage(it?.localizations?.intro1)
        }

        // navigateLogic runs for every emission, so navigation happens even when it.data is null
        // and no session was stored.
        observe(viewModel.register) {
            it.data?.let {
                // The session and user id are saved before headers are regenerated and the socket
                // is started.
                prefService.sessionData = it.session
                prefService.userIdStr = it?.newSettings?.user?.data?.idStr ?: ""
                sharedViewModel.setSettingModel(it.newSettings)
                headerGenerator.reGenerate()
                (activity as? MainActivity)?.startSocket()
                RevenueManager.loginNow(requireContext())
            }
            navigateLogic()
        }

        observe(viewModel.autoAccount) {
            it.data?.let {
                // Identical to the register branch apart from this auto-account analytics event.
                appsFlyerHelper.logEvent(requireContext(), AppsFlyerHelper.REGISTERED_AUTOACC, null)
                prefService.sessionData = it.session
                prefService.userIdStr = it?.newSettings?.user?.data?.idStr ?: ""
                sharedViewModel.setSettingModel(it.newSettings)
                headerGenerator.reGenerate()
                (activity as? MainActivity)?.startSocket()
                RevenueManager.loginNow(requireContext())
            }

            navigateLogic()
        }
    }

    private fun navigateLogic() {
        // The stored onboarding flag decides the destination: home when it is true, the welcome
        // screen otherwise.
        if (prefService.onBoardingFinish) {
            navigate(LoginFragmentDirections.actionLoginFragmentToNavGraphHome())
        } else {
            navigate(LoginFragmentDirections.actionLoginFragmentToWelcomeFragment())
        }
    }

    private fun initPage(model: IntroOneModel?) {
        model?.let {
            binding.introTitleTv.text = it.title
            binding.introDescTv.text = it.desc
            binding.footerOneTv.text = it.footer1
            binding.footerTwoTv.text = it.footer2
            binding.loginBtnTv.text = it.button2
        }
    }

    companion object {
        private const val RC_SIGN_IN = 100
        private const val TAG = "GOOGLE_SIGN_IN_TAG"
    }
}
