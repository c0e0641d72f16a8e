/*
 * Hosts the app's navigation host and runs startup work. onCreate logs a launch event, caches ads,
 * logs each destination change, bumps the stored launch count, registers LiveData observers,
 * requests the ad id, connects billing for users without VIP, and starts the socket when stored
 * session data exists. Later resumes reload settings and categories through refreshData.
 * Notification launches are marked by setting the intent action to "ACTION_NOTIFICATION", both for
 * a new launch and for a new intent. showLoading and dismissLoading toggle the shared loading
 * panel.
 */
package app.valvovan.android

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.valvovan.android.databinding.ActivityMainBinding
import app.valvovan.android.ui.onboarding.BoardingViewModel
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.BillingManager
import app.valvovan.android.util.FirebaseMessagingService
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.ext.hide
import app.valvovan.android.util.ext.show
import app.valvovan.android.util.logI
import app.valvovan.android.util.socket.SocketViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    /**
     * Keeps the text after the last dot of the default toString, e.g. "MainActivity@1a2b3c", so
     * the tag includes the instance hash.
     */
    val TAG = toString().split(".").lastOrNull()

    var isRefresh = false
    private lateinit var navController: NavController

    val viewModel: BoardingViewModel by viewModel()
    val sharedViewModel: SharedViewModel by viewModel()
    val socketViewModel: SocketViewModel by viewModel()

    private val prefService: PrefService by inject()
    private val appsFlyerHelper: AppsFlyerHelper by inject()
    private val billingManager: BillingManager by inject()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras = intent.extras
        if (extras != null) {
            val landing = extras.getString(FirebaseMessagingService.LANDING)
            // Only a non-blank landing value marks the intent; setIntent then makes later
            // getIntent calls return this intent with its rewritten action.
            if (!landing.isNullOrBlank()) intent.action = "ACTION_NOTIFICATION"
        }
        setIntent(intent)
    }

    override fun onResume() {
        logI("$TAG onResume")
        logI("$TAG UUID: ${UUID.randomUUID()}")
        refreshData()
        if (AppData.settingModel == null || AppData.packageModel == null) {
            isRefresh = true
        }
        super.onResume()
    }

    private fun refreshData() {
        // isRefresh starts false, so the first resume after onCreate skips this refresh; every
        // later resume runs it, because its last line sets the flag.
        if (isRefresh) {
            appsFlyerHelper.logEvent(this, "APP_DID_BECOME_ACTIVE", null)

            // Users whose vipStatus is true request a single settings set; a null user or any
            // other status requests all settings.
            if (AppData.user != null && AppData.user?.vipStatus == true) {
                sharedViewModel.getSingleSettings()
            } else {
                sharedViewModel.getAllSettings()
            }

            viewModel.fetchCategory()
        }
        isRefresh = true
    }

    override fun onPause() {
        logI("$TAG onPause")
        super.onPause()
    }

    override fun onDestroy() {
        logI("$TAG onDestroy")
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logI("$TAG onCreate $savedInstanceState")
        super.onCreate(savedInstanceState)

        appsFlyerHelper.logEvent(this, "APP_DID_FINISH_LAUNCHING", null)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        AdsManager.startAdmost(this)
        AdsManager.cacheInterstitial()
        AdsManager.cacheReward()

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            logI("addOnDestinationChangedListener", "${destination.label} $arguments")
            logI(
                "addOnDestinationChangedListener",
                "cur: ${navController.currentBackStackEntry?.destination?.label} " +
                        "prev: ${navController.previousBackStackEntry?.destination?.label} " +
                        "last: null"
            )
        }

        val appOpenCount = prefService.appLaunchCount
        // Persists the incremented count, so a stored 3 becomes 4 on this launch.
        prefService.appLaunchCount = appOpenCount + 1

        observers()

        viewModel.getAdId(this)

        // Billing connects when there is no user or vipStatus is exactly false; a user whose
        // vipStatus is null skips it.
        if (AppData.user == null || AppData.user?.vipStatus == false) {
            billingManager.connect()
        }

        // An ACTION_MAIN launch that carries extras gets the same action that onNewIntent sets for
        // a landing value.
        if (intent.extras != null && intent.action == Intent.ACTION_MAIN) {
            intent.action = "ACTION_NOTIFICATION"
        }

        if(!prefService.sessionData.isNullOrBlank()){
            startSocket()
        }
    }

    private fun observers() {

        AppData.conversionData.observe(this) {
            // The saveBaseFlyer flag lets conversion data be saved through the view model at most
            // once while AppData keeps it set.
            if (!it.isNullOrBlank() && !AppData.saveBaseFlyer) {
                viewModel.saveFlyer(it)
                AppData.saveBaseFlyer = true
            }
        }

        viewModel.flyer.observe(this) {
            // Each flyer emission reloads all settings unless the start was organic.
            if (!AppData.organicStart) {
                sharedViewModel.getAllSettings()
            }
        }

        AppData.reqFinishTime.observe(this) {
            val t = it ?: 0L
            // A null finish time counts as 0, which makes the difference negative when
            // reqAnswerTime is positive.
            val calc = t - AppData.reqAnswerTime

            // Integer division truncates to whole seconds: 12500 minus 10000 gives 2, not 2.5.
            val timeCalc = calc / 1000
            logI("time calc $timeCalc")
            sharedViewModel.saveOperationTime("$timeCalc")
        }
    }

    fun showLoading() {
        binding.loadingPanel.show()
    }

    fun dismissLoading() {
        binding.loadingPanel.hide()
    }

    fun startSocket() {
        // onCreate calls this only when session data is stored; it is public so other code can
        // start the socket later.
        logI("socket","socket main start")
        socketViewModel.socketControl()
    }
}
