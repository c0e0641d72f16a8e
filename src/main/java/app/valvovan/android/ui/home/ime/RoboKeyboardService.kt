/*
 * Runs the keyboard as an input method service whose state lives in a single KeyboardViewModel,
 * created in onCreate and read by every later callback. Starting an input view adds the send
 * action to the editor and posts InputViewStarted. Finishing it clears suggestions, hides emojis
 * and copies the editor's text into the UI state. Hiding the window stops the view model's output
 * observer, and destruction clears the ViewModel store and cancels the service's coroutines.
 */
package app.valvovan.android.ui.home.ime

import keyboard.ClearSuggestions
import keyboard.HideEmojis
import keyboard.InputViewStarted
import keyboard.KeyboardViewModelFactory
import keyboard.LifecycleInputMethodService
import keyboard.RoboKeyboardView

import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import dagger.hilt.android.AndroidEntryPoint

import emoji.EmojiProvider

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.update

import logging.ErrorLogger

import settings.KeyboardSettings

import suggestion.SuggestionProvider

import theme.ThemeProvider

import viewmodel.KeyboardViewModel

/**
 * Input method service for the keyboard.
 */
@AndroidEntryPoint
class RoboKeyboardService: LifecycleInputMethodService() {
    /**
     * Assigned in onCreate, which the framework calls before the other callbacks; reading it
     * earlier would throw.
     */
    lateinit var keyboardViewModel: KeyboardViewModel
    /**
     * One request object is reused for every text extraction.
     */
    private val extractedTextRequest = ExtractedTextRequest()

    @Inject
    lateinit var keyboardSettings: KeyboardSettings

    @Inject
    lateinit var suggestionProvider: SuggestionProvider

    @Inject
    lateinit var emojiProvider: EmojiProvider

    @Inject
    lateinit var themeProvider: ThemeProvider

    // Service Scope
    private val serviceJob = SupervisorJob()
    /**
     * Jobs launched here are children of serviceJob, so cancelling it in onDestroy cancels them
     * all; the SupervisorJob keeps one failing child from cancelling the others.
     */
    private val ioScope = CoroutineScope(serviceJob + Dispatchers.IO)


    /**
     * Takes a one-off snapshot of the editor's text (flags 0 request no monitoring) and writes it
     * into textInputState only when it differs, avoiding a redundant state emission. An exception,
     * a null snapshot or null text all leave the state untouched.
     */
    private fun syncInputText(inputConnection: InputConnection) {
        runCatching {
            inputConnection.getExtractedText(extractedTextRequest, 0)?.text?.toString()
        }.getOrNull()?.also { text ->
            val uiState = keyboardViewModel.uiState
            if (uiState.value.textInputState != text) {
                uiState.update { it.copy(textInputState = text) }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the UI state's orientation in step with the device after each configuration
        // change.
        keyboardViewModel.uiState.update { it.copy(orientation = newConfig.orientation) }
    }

    /**
     * Creates the [RoboKeyboardView] and registers this service as the owners of the window's decor view.
     */
    override fun onCreateInputView(): View {
        return RoboKeyboardView(this, this)
            .apply {
                // The service's dialog window hosts the input view; if the window or its decor
                // view is null, no owners are registered.
                window?.window?.decorView?.let { decorView ->
                    decorView.setViewTreeLifecycleOwner(this@RoboKeyboardService)
                    decorView.setViewTreeViewModelStoreOwner(this@RoboKeyboardService)
                    decorView.setViewTreeSavedStateRegistryOwner(this@RoboKeyboardService)
                }
            }
    }

    override fun onCreateCandidatesView(): View? {
        // Returning null means no separate candidates view is shown.
        return null
    }

    /**
     * When the service is called the first time
     */

    override fun onCreate() {
        super.onCreate()

        // Create the view model that backs the keyboard UI.
        val factory = KeyboardViewModelFactory(this)

        // Keyed on this service's ViewModelStore, so the same instance is returned until the store
        // is cleared in onDestroy.
        keyboardViewModel = ViewModelProvider(this, factory)[KeyboardViewModel::class.java]
    }


    override fun onWindowHidden() {
        super.onWindowHidden()
        try {
            // A null job is skipped; any exception is logged, with an empty message when it has
            // none.
            keyboardViewModel.outputObserverJob?.cancel()
        } catch (e: Exception) {
            ErrorLogger.log(e.message ?: "")
        }
    }

    override fun onStartInputView(attribute: EditorInfo, restarting: Boolean) {
        super.onStartInputView(attribute, restarting)
        // The send action replaces the editor's action in imeOptions, keeping its flags, before
        // the view model hears that the input view started.
        attribute.imeOptions = attribute.imeOptions.and(EditorInfo.IME_MASK_ACTION.inv()).or(EditorInfo.IME_ACTION_SEND)

        keyboardViewModel.onEvent(InputViewStarted)
    }

    /**
     * [onFinishInputView] clears the suggestions, hides the emojis and syncs the current input text.
     */
    override fun onFinishInputView(finishingInput: Boolean) {
        super.onFinishInputView(finishingInput)
        keyboardViewModel.onEvent(ClearSuggestions)
        keyboardViewModel.onEvent(HideEmojis)

        syncInputText(inputConnection = currentInputConnection)
    }

    /**
     * Set this to false so the keyboard doesn't take over the whole screen when in landscape mode.
     */

    override fun onEvaluateFullscreenMode() = false

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the store clears the KeyboardViewModel before the service's own coroutines are
        // cancelled.
        viewModelStore.clear()
        serviceJob.cancel()
    }

    companion object
}
