/*
 * Hosts the onboarding screen. It ties the injected billing helper to the activity lifecycle, then
 * hands the activity-scoped OnboardViewModel to the Compose ScreenContent.
 */
package app.valvovan.android.ui.onboard

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import javax.inject.Inject
import onboard.OnboardViewModel
import billing.OnboardingRepository
import billing.BillingHelper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardActivity : AppCompatActivity() {

    @Inject
    lateinit var onboardingRepository: OnboardingRepository

    private val viewModel: OnboardViewModel by viewModels()

    @Inject
    lateinit var billingHelper: BillingHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must follow super.onCreate, where Hilt fills the injected fields. Registering here
        // lets billingHelper receive this activity's lifecycle events.
        lifecycle.addObserver(billingHelper)

        enableEdgeToEdge()


        setContent { ScreenContent(viewModel) }
    }

}
