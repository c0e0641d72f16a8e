/*
 * Hosts the home Compose screen and connects the injected speech, ad and billing services to
 * HomeViewModel. EventBus messages reach it only between onStart and onStop. Text-to-speech runs
 * through handleSpeechEvent, which keeps speechRate, lastText and spokenOffset as shared state so
 * that a rate change can restart the current utterance. Speech stops when the activity stops, and
 * the engine is shut down on destroy only if the view model reports it ready.
 */
package app.valvovan.android.ui.home

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.speech.tts.TextToSpeech.OnInitListener
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.valvovan.android.R
import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatSource
import dagger.hilt.android.AndroidEntryPoint
import speech.SpeechEvent
import speech.SpeechRate
import speech.SpeechRateChanged
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import home.ActivityPermissionObserver
import home.HomeViewModel
import home.SpeechRecognitionListener
import preferences.PreferencesRepository
import preferences.PreferencesRepositoryImpl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.Logger
import events.MessageEvent
import ads.AdManager
import errors.ErrorType
import core.BillingHelper
import core.Helper
import core.Screen
import service.Service

@AndroidEntryPoint
class HomeActivity: AppCompatActivity(), OnInitListener {
    @Inject
    lateinit var service: Service
    @Inject
    lateinit var speechRecognizer: SpeechRecognizer
    @Inject
    lateinit var textToSpeech: TextToSpeech
    @Inject
    lateinit var preferencesRepository: PreferencesRepository
    @Inject
    lateinit var helper: Helper
    @Inject
    lateinit var adManager: AdManager
    @Inject
    lateinit var billingHelper: BillingHelper

    /**
     * Starts at RATE_1 and goes back to it whenever SetRate(null) clears the stored rate.
     */
    private var speechRate: SpeechRate = SpeechRate.RATE_1
    val viewModel: HomeViewModel by viewModels()
    private val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
    private val permissionObserver = ActivityPermissionObserver(this)
    /**
     * Holds the text of the last Speak event, and spokenOffset is an index into it from which a
     * rate change resumes speaking.
     */
    var lastText: String? = null
    var spokenOffset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // As lifecycle observers, billing and ads follow this activity's lifecycle without
        // explicit calls from the methods below.
        lifecycle.addObserver(billingHelper)
        lifecycle.addObserver(adManager)

        adManager.onAdLoaded = {
            viewModel.setInterstitialAdLoaded(true)
        }
        adManager.onAdFailed = {
            viewModel.setInterstitialAdLoaded(false)
        }

        // The extras are added here and not at construction, so recognition is free-form and uses
        // the default locale as it is when onCreate runs.
        speechIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        speechIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag()
        )
        speechRecognizer.setRecognitionListener(SpeechRecognitionListener(this))

        setContent {
            RoundedScreen {
                HomeScreenRoot(viewModel)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (viewModel.ttsReady) {
            if (textToSpeech.isSpeaking) {
                textToSpeech.stop()
            }
        }
        // Also when the engine never finished, or failed, its initialization.
        textToSpeech.shutdown()
        speechRecognizer.destroy()
    }

    override fun onInit(status: Int) {
        // onInit is the TextToSpeech.OnInitListener callback, and it hands the status to ttsInit
        // inside viewModelScope, so that work is tied to the view model and not to the activity.
        viewModel.viewModelScope.launch {
            ttsInit(viewModel, status)
        }
    }

    /**
     * Because delivery is sticky, an event posted before onStart registers the activity still
     * arrives on the main thread. Each handled branch removes its event so it is not delivered
     * again at the next onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        with(viewModel) {
            if (event == MessageEvent.WidgetChat) {
                widgetOpened = true
                startChat(
                    record = false,
                    externalSource = ChatSource.WIDGET
                )

                EventBus.getDefault().removeStickyEvent(event)
            } else if (event == MessageEvent.PhotoQuestion) {
                selectFeature(FeatureType.WHATS_IN_PHOTO)
                photoQuestion = true

                EventBus.getDefault().removeStickyEvent(event)
            } else if (event == MessageEvent.ChatScreen) {
                navigate(Screen.CHAT)

                EventBus.getDefault().removeStickyEvent(event)
            }
        }
    }

    fun handleSpeechEvent(event: SpeechEvent) {
        if (event is SpeechEvent.Speak) {
            val word = event.text
            val lang = Locale.forLanguageTag(event.language)
            val result = textToSpeech.setLanguage(lang)
            // Only the two failure codes are rejected; any other setLanguage result, including a
            // match at country level only, counts as usable.
            if (result != TextToSpeech.LANG_NOT_SUPPORTED &&
                result != TextToSpeech.LANG_MISSING_DATA
            ) {
                viewModel.updateSpeechRate(SpeechRateChanged(speechRate))

                textToSpeech.setSpeechRate(speechRate.rate)
                // QUEUE_FLUSH drops anything still queued, the text is stripped of Markdown first,
                // and the app name serves as the utterance id.
                textToSpeech.speak(word.removeMd(), TextToSpeech.QUEUE_FLUSH,
                    null, getString(R.string.app_name))
            } else {
                // The nested SetRate(null) call clears the stored rate, resets speechRate to
                // RATE_1 and stops speech, so the write below then stores the key of RATE_1.
                handleSpeechEvent(SpeechEvent.SetRate(null))
                viewModel.showError(ErrorType.NOT_SUPPORTED_LANGUAGE)
            }

            lastText = word
            // The cast requires the injected repository to be PreferencesRepositoryImpl; any other
            // implementation makes it throw ClassCastException.
            val editor = (preferencesRepository as PreferencesRepositoryImpl).editor()
            editor.putString("speechRate", speechRate.key)
            editor.commit()
        } else if (event == SpeechEvent.Stop) {
            if (textToSpeech.isSpeaking) {
                textToSpeech.stop()
            }
        } else if (event is SpeechEvent.SetRate) {
            val newSpeechRateState = event.rate
            if (newSpeechRateState == null) {
                val editor = (preferencesRepository as PreferencesRepositoryImpl).editor()
                editor.putString("speechRate", null)
                editor.commit()
                viewModel.updateSpeechRate(SpeechRateChanged(null))

                speechRate = SpeechRate.RATE_1

                if (textToSpeech.isSpeaking) {
                    textToSpeech.stop()
                }
            } else {
                // The new rate goes to the view model, the engine and preferences at once. If
                // speech is in progress, the rest of lastText is sent again through
                // viewModel.speak.
                speechRate = newSpeechRateState
                viewModel.updateSpeechRate(SpeechRateChanged(newSpeechRateState))
                textToSpeech.setSpeechRate(newSpeechRateState.rate)
                val editor = (preferencesRepository as PreferencesRepositoryImpl).editor()
                editor.putString("speechRate", newSpeechRateState.key)
                editor.commit()

                if (textToSpeech.isSpeaking) {
                    lastText?.let {
                        try {
                            // For example, lastText "Hello world" with spokenOffset 6 speaks
                            // "world" again; an offset past the end throws, and the error is only
                            // logged.
                            viewModel.speak(it.substring(spokenOffset))
                        } catch (e: Exception) {
                            Logger.log(e.message ?: "")
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        viewModel.speechRateState.release()
    }

    override fun onStart() {
        super.onStart()
        // Registering here delivers any pending sticky MessageEvent, and unregistering in onStop
        // keeps events away while the activity is hidden.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)

        if (textToSpeech.isSpeaking) {
            textToSpeech.stop()
        }
    }
}

// Strips Markdown markers so they are not read aloud; falls back to the original text.
private fun String.removeMd(): String =
    try {
        // Removes one or two asterisks, underscores at a word's edge, a list hyphen at a line's
        // start, '>', and each '#' with the whitespace after it, so "## Title **bold**" becomes
        // "Title bold" while "-5" and "snake_case" stay.
        Regex("(\\*{1,2}|(?<!\\w)_{1,2}|_{1,2}(?!\\w)|(?m:^[ \\t]*-[ \\t]+)|>|#\\s*)").replace(this, "").trim()
    } catch (e: Exception) {
        this
    }
