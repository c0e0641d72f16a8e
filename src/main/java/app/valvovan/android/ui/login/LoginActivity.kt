/*
 * Hosts the login screen. Hilt fills the session and auth repository fields during super.onCreate.
 * The activity-scoped AuthViewModel is then handed to the Compose ScreenContent, which is drawn
 * edge to edge.
 */
package app.valvovan.android.ui.login

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import auth.AuthRepository
import auth.SessionRepository
import dagger.hilt.android.AndroidEntryPoint
import login.AuthViewModel
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : AppCompatActivity() {

    @Inject
    lateinit var sessionRepository: SessionRepository

    @Inject
    lateinit var authRepository: AuthRepository


    /**
     * Created lazily on first access and kept across configuration changes by this activity's
     * ViewModelStore.
     */
    private val viewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent { ScreenContent(viewModel) }

    }

}
