/*
 * Entry screen that turns widget launch extras into bus events and analytics. It closes itself
 * when a launcher-style start arrives while more than one activity is counted, and otherwise shows
 * the splash Compose content. Between onStart and onStop it is registered on the default EventBus,
 * which routes session-check and transport-error messages into SplashViewModel.
 */
package app.valvovan.android.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import counter.ActivityCounter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import splash.SplashViewModel
import event.MessageEvent
import analytics.AnalyticsEvent

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var activityCounter: ActivityCounter

    private val viewModel: SplashViewModel by viewModels()

    /**
     * Reads widgetType from the extras bundle, falling back to getStringExtra. Only chat and
     * camera map to an event, so null or any other value posts and logs nothing.
     */
    private fun handleWidgetIntent(intent: Intent) {
        val widgetType = intent.extras?.getString("widgetType") ?: intent.getStringExtra("widgetType")
        val eventType = when (widgetType) {
            "chat" -> MessageEvent.OpenChat
            "camera" -> MessageEvent.OpenCamera
            else -> null
        }
        eventType?.let {
            EventBus.getDefault().postSticky(it)
            viewModel.analyticsTracker.logEvent(
                AnalyticsEvent.APP_OPEN_WIDGET, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the relaunch check, so a widget event is still sent and logged even
        // when this activity then finishes.
        handleWidgetIntent(intent)
        enableEdgeToEdge()
        Log.e("splashTest","${intent.action}")
        // \eğer uygulama zaten açıkken manuel olarak açılırsa bunu engellemek için
        val isLauncher = intent.action == Intent.ACTION_MAIN || (intent.action == "android.intent.action.KEYBOARD")
        // For example, an ACTION_MAIN start with activityCounter.count at 2 finishes here, while a
        // count of 1 or a non-launcher action shows the content.
        val isAppOpenedFromManuelClickWhenAlreadyOpened = isLauncher && activityCounter.count > 1
        return if (isAppOpenedFromManuelClickWhenAlreadyOpened) {
            Log.e("splashTest","isAppOpenedFromManuelClickWhenAlreadyOpened")
            finish()
        } else {
            setContent { ScreenContent(viewModel) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Because the subscription is sticky, a matching event posted before onStart registers this
     * activity is still delivered on registration, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        when (event) {
            is MessageEvent.CheckSession -> viewModel.viewModelScope.launch {viewModel.checkSession()}
            is MessageEvent.TransportError ->  viewModel.uiState.update { it.copy(isThereTransportError = true) }
            else -> Unit
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleWidgetIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
