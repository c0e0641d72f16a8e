/*
 * Runs one chat screen: it starts a new conversation, shows a stored thread, or takes spoken
 * input, sends user text through ChatViewModel and renders replies streamed by SocketViewModel in
 * a ChatAdapter, with optional read-aloud through TextToSpeech. initUI picks the mode from the
 * arguments, initPage builds the adapter once settings exist, and the adapter callbacks and view
 * listeners then drive sending, regenerating, speaking and sharing. threadId is shared state: it
 * starts empty, is replaced by the server's id from send and regenerate responses, and filters
 * socket events and reward results. isChatStart, canBeUnlock and isRewardedVideoActive decide
 * whether leaving shows a reward dialog, a confirm dialog, or goes straight back.
 * landingForChatStart records that this screen opened the landing page, and the SKIP_CLOSE,
 * PURCHASE and RESTORE fragment results read it and then reset it.
 */
package app.valvovan.android.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

import app.valvovan.android.AdsDoneListener
import app.valvovan.android.AdsManager
import app.valvovan.android.App
import app.valvovan.android.AppData
import app.valvovan.android.MainActivity
import app.valvovan.android.R
import app.valvovan.android.SharedViewModel
import app.valvovan.android.base.BaseFragment
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.FragmentChatBinding
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.AppModel
import app.valvovan.android.network.models.Message
import app.valvovan.android.network.models.Samples
import app.valvovan.android.network.models.SettingModel
import app.valvovan.android.ui.home.adapter.ChatAdapter
import app.valvovan.android.ui.home.adapter.OptionsAdapter
import app.valvovan.android.ui.onboarding.BoardingViewModel
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.Presets
import app.valvovan.android.util.ReviewHelper
import app.valvovan.android.util.logI
import app.valvovan.android.util.ext.showRewardDialog
import app.valvovan.android.util.ext.showAlertDialog
import app.valvovan.android.util.ext.hideKeyboard
import app.valvovan.android.util.ext.show
import app.valvovan.android.util.ext.hide
import app.valvovan.android.util.ext.setOnSingleClickListener
import app.valvovan.android.util.ext.keyboardShown
import app.valvovan.android.util.ext.copyClipboard
import app.valvovan.android.util.ext.verticallyJoin
import app.valvovan.android.util.ext.share
import app.valvovan.android.util.socket.SocketViewModel

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatFragment : BaseFragment<FragmentChatBinding>(FragmentChatBinding::inflate) {
    private val reviewHelper: ReviewHelper by inject()

    /**
     * Argument keys read in initUI: MICROPHONE and LOGIC hold booleans, THREAD_ID and MESSAGE hold
     * strings, and a missing key counts as false or an empty string.
     */
    companion object {
        const val MICROPHONE = "MICROPHONE"
        const val THREAD_ID = "THREAD_ID"
        const val LOGIC = "LOGIC"
        const val MESSAGE = "MESSAGE"
    }

    /**
     * viewModel is scoped to this fragment, while the three sharedViewModel instances are scoped
     * to the activity, so their LiveData outlives this view and can carry events for other
     * threads.
     */
    internal val viewModel: BoardingViewModel by viewModel()
    val sharedViewModel: SharedViewModel by sharedViewModel()
    val chatViewModel: ChatViewModel by sharedViewModel()
    val socketViewModel: SocketViewModel by sharedViewModel()
    private val prefService: PrefService by inject()

    /**
     * Kept across view recreation; initChatAdapter builds it once and only reattaches it to a new
     * RecyclerView afterwards.
     */
    private var chatAdapter: ChatAdapter? = null
    var regenerateText = ""
    /**
     * An empty value means no thread yet: sends then pass "" and the server's id arrives in the
     * sendMessage or regenerate response.
     */
    var threadId: String? = ""
    /**
     * True only for a fresh chat with no arguments; the first send clears it, which turns off the
     * keyboard-driven list swap.
     */
    var startMode = true
    var speechMode = false
    var speechText = ""
    var appModel: AppModel? = null
    /**
     * Set when opened on an existing thread; it changes the new-question label and makes PURCHASE
     * and RESTORE open a new conversation.
     */
    var historyMode = false
    var logicMode = false
    /**
     * Copied from every send response; when true, the new-question button and leaving the screen
     * offer the reward dialog instead of the plain one.
     */
    var isRewardedVideoActive: Boolean = false
    /**
     * Set on a send; together with canBeUnlock it makes leaving the screen ask first.
     */
    var isChatStart = false
    var canBeUnlock = true
    var textToSpeech: TextToSpeech? = null
    /**
     * Mirrors prefService.volumeClose; true mutes read-aloud and hides the speed label, and the
     * value is also passed to the send and regenerate calls.
     */
    var volumeClose: Boolean = false
    /**
     * Index into speedList; speedClick cycles it 0, 1, 2, 0.
     */
    var speedIndex = 0
    var speedList: List<Pair<Float, String>> = listOf(
        Pair(1.0f, "1x"),
        Pair(1.5f, "1.5x"),
        Pair(2.0f, "2x")
    )
    /**
     * Kept so an unmute or a speed change can replay the current utterance from the start.
     */
    var lastSpeechText = ""
    /**
     * Taken from the first message of each history, send or regenerate response and used as the
     * locale in startSpeech.
     */
    var selectedSpeechLang = ""
    var instantMessage = ""
    /**
     * Read by the volume toggle and speedClick to decide whether to restart lastSpeechText.
     */
    var isSpeaking = false
    /**
     * True while the landing page was opened from this chat's own flow; the SKIP_CLOSE, PURCHASE
     * and RESTORE listeners read it and then reset it.
     */
    var landingForChatStart = false

    override val statusBarType = BarColorType.DARK

    /**
     * Closes any keyboard left open by the previous screen before the base class resumes.
     */
    override fun onResume() {
        hideKeyboard()
        super.onResume()
    }

    override fun onDestroyView() {
        // Muted or not, the engine goes with the view; the next view makes its own.
        if (textToSpeech != null) {
            textToSpeech?.stop()
            textToSpeech?.shutdown()
        }
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 100 is the speech recognizer started by speakIv; a cancelled or empty
        // result leaves the screen unchanged.
        super.onActivityResult(requestCode, resultCode, data)
        // Store the data in result
        // array list
        if (requestCode == 100) {
            if (data != null) {
                val result: ArrayList<String>? =
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (result.isNullOrEmpty().not()) {
                    // The first entry is used as the recognized text; nothing is sent yet, and
                    // speakSendIv is shown so the user confirms first.
                    speechText = result?.get(0) ?: ""

                    // Localise Update
                    binding.sendPulsator.show()
                    binding.speakSendIv.show()
                    binding.speakIv.hide()
                    binding.speechToolbar.text = appModel?.widgetValvovanReady

                    // Built with the same flags as the user bubble in sendMessage, so the spoken
                    // text shows as the user's message.
                    val msg = Message(
                        "",
                        "${AppData.deviceId}-xxx",
                        true,
                        speechText,
                        null,
                        _isWriting = false
                    )
                    chatAdapter?.addMessage(msg)
                    stopSpeech()
                    scrollToBottom()
                }
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initUI() {
        // Missing arguments fall back to false or an empty string, so a bare launch ends in start
        // mode.
        speechMode = arguments?.getBoolean(MICROPHONE) ?: false
        threadId = arguments?.getString(THREAD_ID) ?: ""
        logicMode = arguments?.getBoolean(LOGIC) ?: false
        instantMessage = arguments?.getString(MESSAGE) ?: ""

        // Restores the saved mute state; the speed label is only shown while sound is on.
        volumeClose = prefService.volumeClose
        binding.speedTv.text = speedList[speedIndex].second
        if (volumeClose) {
            binding.volumeIv.setImageResource(R.drawable.ic_volume_down)
            binding.speedTv.visibility = View.GONE
        } else {
            binding.volumeIv.setImageResource(R.drawable.ic_volume)
            binding.speedTv.visibility = View.VISIBLE
        }

        // Modes are checked in a fixed order: thread id, then microphone, then logic, then instant
        // message, else start mode. For example, THREAD_ID "abc" with MICROPHONE true opens the
        // history, and speech mode is never entered.
        if (!threadId.isNullOrEmpty()) {
            startMode = false
            historyMode = true
            logI("threadid: $threadId")
            binding.chatStartRv.visibility = View.GONE
            binding.chatRv.visibility = View.VISIBLE
            // The reply lands in the historyChat observer; the input, volume and speed controls
            // stay off because a stored thread is read-only here.
            viewModel.chatHistory(threadId.orEmpty())
            binding.chatCl.hide()
            binding.newQuestionBtn.show()
            binding.chatEt.isEnabled = false
            binding.volumeIv.hide()
            binding.speedTv.hide()
            changeSSButton()
        } else {
            if (speechMode) {
                startMode = false
                // Speech mode swaps the text input for the speech panel and starts the pulsator
                // around the send control.
                binding.sendPulsator.start()
                binding.chatStartRv.visibility = View.GONE
                binding.chatRv.visibility = View.VISIBLE
                binding.chatCl.hide()
                binding.speechCl.show()
                binding.toolGroup.hide()
                binding.speechToolbar.show()
            } else {
                if (logicMode) {
                    startMode = false
                    binding.chatStartRv.visibility = View.GONE
                    binding.chatRv.visibility = View.VISIBLE
                } else {
                    if (instantMessage.isNotEmpty()) {
                        startMode = false
                        binding.chatStartRv.visibility = View.GONE
                        binding.chatRv.visibility = View.VISIBLE
                    } else {
                        startMode = true
                        logI("threadid: bos geldi")
                    }
                }
            }
        }
        // Uses the rate at the current index, which is 1.0 on first creation.
        initTTS(speedList[speedIndex].first)
        observeBackPress()
        // Settings may already be loaded; otherwise the settingModel observer calls initPage
        // later. initPage can run more than once, and initChatAdapter builds the adapter only on
        // the first call.
        if (AppData.settingModel != null) {
            AppData.settingModel?.let { initPage(it) }
        }
    }

    /**
     * The callback is registered with this fragment as its lifecycle owner, so it stops handling
     * back presses once the fragment is destroyed; the rule is the same as backIv's.
     */
    private fun observeBackPress() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // For example, after a send (isChatStart true) a thread the server has not
                    // closed with canBeUnlock false shows a dialog, while a closed thread that
                    // reported canBeUnlock false leaves at once.
                    if (isChatStart && canBeUnlock) {
                        showAlertLogic()
                    } else {
                        goBack()
                    }
                }
            })
    }

    @SuppressLint("SetTextI18n")
    override fun observers() {
        sharedViewModel.settingModel.observe(viewLifecycleOwner) {
            it?.let { initPage(it) }
        }

        observe(viewModel.historyChat) { res ->
            val response = res.data
            // The speech language comes from the first message of the history.
            if (response.messages.isNullOrEmpty().not()) {
                chatAdapter?.addAllMessage(response.messages)
                selectedSpeechLang = response.messages?.get(0)?.speechLang ?: ""
            }
            // canBeUnlock changes only when the server reports the thread as closed. Otherwise it
            // keeps its current value.
            if (response.thread.isClosed) {
                canBeUnlock = res.data.thread.canBeUnlock
            }
            chatAdapter?.regenerateButton()
            scrollToBottom()
        }

        // Streamed chunks are applied only when their thread id equals threadId. This includes the
        // case where threadId is still empty: a chunk then counts only if its own id is also
        // empty.
        socketViewModel.receiverMessage.observe(viewLifecycleOwner) { res ->
            logI("observer receiverMessage")
            when (res) {
                is Resource.Success -> {
                    val dataModel = res.data?.data
                    if (threadId == dataModel?.threadIdStr) {
                        chatAdapter?.streamingMessage(dataModel?.apiAnswer ?: "")
                    }
                }
                else -> {}
            }
        }

        socketViewModel.receivedFinished.observe(viewLifecycleOwner) { res ->
            logI("observer receivedFinished")
            when (res) {
                is Resource.Success -> {
                    val dataModel = res.data?.data
                    if (threadId == dataModel?.threadIdStr) {
                        // Set before the final call so the adapter already sees it while it
                        // finishes the message with the whole text.
                        chatAdapter?.isAudioPlay = true
                        chatAdapter?.streamingMessage(
                            dataModel?.wholeMessage ?: "",
                            true
                        )
                    }
                }
                else -> {}
            }
        }

        socketViewModel.receivedError.observe(viewLifecycleOwner) { res ->
            logI("observer receivedError")
            when (res) {
                is Resource.Success -> {
                    res.data?.data?.let { dataModel ->
                        if ((dataModel.conversationEnded == true) && (threadId == dataModel.threadIdStr)) {
                            chatAdapter?.streamingMessage(dataModel.errorMessage ?: "", true)
                            hideKeyboard()
                            binding.chatEt.setText("")
                            binding.newQuestionBtn.show()
                            binding.chatEt.isEnabled = false
                        }
                    }
                }
                else -> {}
            }
        }

        chatViewModel.deleteWriting.observe(viewLifecycleOwner) {
            logI("burada writing kısmı silinecek")
            // Drops the typing placeholder that sendMessage, speakSendIv or the regenerate
            // callback added.
            chatAdapter?.removeWriting()
        }

        observe(chatViewModel.sendMessage) { response ->
            val responseData = response.data
            // Every later send, regenerate, reward request and socket filter uses the thread id
            // taken here.
            isChatStart = true
            changeSSButton()
            threadId = responseData.thread.threadId

            // Review dialog will be shown
            if (prefService.firstMessage && AppData.setting?.ratingAfterFirstMessage == true) {
                prefService.firstMessage = false
                hideKeyboard()
                reviewHelper.startReview(requireActivity(), RateUsAction(this))
            }

            if (responseData.messages.isNullOrEmpty().not()) {
                chatAdapter?.addChangeMessage(responseData.messages)
                selectedSpeechLang = responseData.messages?.get(0)?.speechLang ?: ""
            }

            // A closed thread clears and disables the input, shows the new-question button, and in
            // speech mode brings back the normal toolbar.
            if (responseData.thread.isClosed) {
                canBeUnlock = responseData.thread.canBeUnlock
                // Unlock Button
                hideKeyboard()
                binding.chatEt.setText("")
                binding.newQuestionBtn.show()
                binding.chatEt.isEnabled = false
                chatAdapter?.regenerateButton()
                if (speechMode) {
                    binding.toolGroup.show()
                    binding.speechCl.hide()
                    binding.speechToolbar.hide()
                }
            }
            isRewardedVideoActive = responseData.rewardedVideoActive
        }

        observe(chatViewModel.regenerate) { response ->
            val responseData = response.data
            threadId = responseData.thread.threadId
            if (responseData.messages.isNullOrEmpty().not()) {
                // Any speech in progress is stopped before the regenerated messages replace what
                // is shown.
                stopSpeech()
                chatAdapter?.addRegenerateMessage(responseData.messages)
                selectedSpeechLang = responseData.messages?.get(0)?.speechLang ?: ""
            }
            if (responseData.thread.isClosed) {
                canBeUnlock = responseData.thread.canBeUnlock
            }
            scrollToBottom()
        }

        // A reward result reopens the input only for the current thread, and only if the server
        // reports that thread open.
        observe(viewModel.rewardRequest) { dataRes ->
            if (threadId == dataRes.data.thread.threadId && !dataRes.data.thread.isClosed) {
                isRewardedVideoActive = false
                binding.newQuestionBtn.hide()
                binding.chatEt.isEnabled = true
                binding.chatCl.show()
            }
        }

        observe(viewModel.rewardPaymentSuccess) {
            if (threadId == it.data.thread.threadId && !it.data.thread.isClosed) {
                isRewardedVideoActive = false
                binding.newQuestionBtn.hide()
                binding.chatEt.isEnabled = true
                binding.chatCl.show()
            }
        }

        // When the landing page closes, a non-VIP user (a null vipStatus counts as non-VIP) gets a
        // full-screen ad, unless this chat opened that landing; the flag is reset either way.
        setFragmentResultListener("SKIP_CLOSE") { _, _ ->
            if (AppData.user?.vipStatus != true) {
                if (!landingForChatStart) {
                    AdsManager.fullAdsNow()
                }
            }
            landingForChatStart = false
        }

        // In history mode a purchase opens a new conversation after a delay. When this chat opened
        // the landing instead, the thread is reopened through rewardWithSuccess, and the input is
        // enabled in every case.
        setFragmentResultListener("PURCHASE") { _, _ ->
            binding.konfettiView.start(Presets.rain())
            if (historyMode) {
                startNewConversation()
            } else if (landingForChatStart) {
                threadId?.let { viewModel.rewardWithSuccess(it) }
            }
            binding.chatEt.isEnabled = true
            landingForChatStart = false
        }

        // Works like PURCHASE, except that the reward and the input enabling require vipStatus
        // true after the restore; history mode still opens a new conversation.
        setFragmentResultListener("RESTORE") { _, _ ->
            val vipStatus = AppData.user?.vipStatus == true
            if (historyMode) {
                startNewConversation()
            } else if (landingForChatStart && vipStatus) {
                threadId?.let { viewModel.rewardWithSuccess(it) }
            }

            if (vipStatus) {
                binding.chatEt.isEnabled = true
            }

            landingForChatStart = false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initPage(it: SettingModel) {
        // regenerateText must be read before initChatAdapter, because the adapter takes it in its
        // constructor.
        appModel = it.localizations?.app
        regenerateText = appModel?.regenerateResponse ?: ""
        binding.chatEt.hint = appModel?.askSomething
        binding.newQuestionBtn.text =
            if (historyMode) appModel?.askNewQuestion else appModel?.continueToChat
        binding.keyboardTv.text  = it.localizations?.app?.widgetValvovanKeyboard
        binding.speechToolbar.text =  it.localizations?.app?.widgetValvovanReady
        initChatAdapter()
        // Suggestions are skipped in logic mode and when the settings hold no samples.
        if (logicMode.not() && it.localizations?.samples.isNullOrEmpty().not()) {
            initStartAdapter(it.localizations?.samples!!)
        }
    }

    private fun initChatAdapter() {
        if (chatAdapter == null) {
            // The three callbacks are copy, regenerate and speak. Regenerate is VIP-only: it adds
            // a typing placeholder and then calls regenerateMessage; other users get the landing
            // page. Speak is ignored while muted.
            chatAdapter = ChatAdapter(regenerateText, {
                showNotificationSuccess(appModel?.copiedToClipboard)
                context?.copyClipboard(it)
            }, {
                if (AppData.user?.vipStatus == true) {
                    // Chat Başlamış olacak
                    val msg = Message(
                        "",
                        "${AppData.deviceId}-xxx",
                        false,
                        "",
                        null,
                        _isWriting = true
                    )
                    chatAdapter?.addMessage(msg)
                    stopSpeech()
                    scrollToBottom()
                    chatViewModel.regenerateMessage(threadId.orEmpty(), it, volumeClose)
                } else {
                    stopSpeech()
                    showLandingPage()
                }
            }, {
                if (volumeClose.not()) {
                    startSpeech(it)
                }
            })

            binding.chatRv.adapter = chatAdapter

            if (logicMode) {
                val msg = Message(
                    "",
                    "${AppData.deviceId}-xxx",
                    true,
                    "",
                    null,
                    _isWriting = true
                )
                chatAdapter?.addMessage(msg)

                // test
                val msg2 = Message(
                    "",
                    "${AppData.deviceId}-xxx",
                    false,
                    "test",
                    null,
                    _isWriting = true
                )
                chatAdapter?.addMessage(msg2)

            } else {
                // A MESSAGE argument is sent as soon as the adapter exists; sendMessage's default
                // empty threadId starts a new thread.
                if (instantMessage.isNotEmpty()) {
                    sendMessage(msg = instantMessage)
                } else {
                    // A fresh chat opens with the localized greeting, and this message has an
                    // empty thread and sender.
                    if (threadId.isNullOrEmpty()) {
                        // Chat start message and threadId = ""
                        chatAdapter?.addMessage(
                            Message(
                                "",
                                "",
                                false,
                                appModel?.chatFirstSentence ?: ""
                            )
                        )
                    }
                }
            }
        } else binding.chatRv.adapter = chatAdapter // a new view of this chat shows its messages
    }

    /**
     * Only the first Samples entry is used; initPage calls this only with a non-empty list.
     * Tapping a suggestion sends it with isSuggested true, which becomes 1 in sendMessage.
     */
    private fun initStartAdapter(startList: List<Samples>) {
        val startAdapter = OptionsAdapter(startList[0].questions) {
            sendMessage(threadId.orEmpty(), it, true)
        }
        binding.chatStartRv.adapter = startAdapter
    }

    private fun sendMessage(threadId: String = "", msg: String, isSuggested: Boolean = false) {
        // Blank text, or a send the view model still reports as in progress, returns before
        // anything changes; for example "  " is ignored and stays in the input.
        if (msg.isBlank() || chatViewModel.isSendingInProgress) return
        isChatStart = true

        binding.chatEt.setText("")

        startMode = false
        binding.chatStartRv.visibility = View.GONE
        binding.chatRv.visibility = View.VISIBLE

        val userMsg = Message(
            threadId,
            "${AppData.deviceId}-xxx",
            true,
            msg,
            null,
            _isWriting = false
        )
        chatAdapter?.addMessage(userMsg)
        // A typing placeholder follows the user bubble; it is removed or replaced when the reply
        // or deleteWriting arrives.
        val writingMsg = Message(
            "",
            "${AppData.deviceId}-xxx",
            false,
            msg,
            null,
            _isWriting = true
        )
        chatAdapter?.addMessage(writingMsg)
        stopSpeech()
        scrollToBottom()
        // The suggestion flag is passed as an int, 1 for a suggested question and 0 for typed
        // text.
        chatViewModel.sendMessage(
            threadId,
            msg,
            if (isSuggested) 1 else 0,
            volumeClose
        )
    }

    @SuppressLint("MissingInflatedId")
    override fun listeners() {
        binding.backIv.setOnClickListener {
            if (isChatStart && canBeUnlock) {
                showAlertLogic()
            } else {
                goBack()
            }
        }

        binding.speedTv.setOnClickListener {
            speedClick()
        }

        // The branch reads the old mute value, and the flip and save come last. Muting calls
        // stopSpeech while volumeClose is still false, so the speech really stops; swapping this
        // order would skip the stop.
        binding.volumeIv.setOnClickListener {
            if (volumeClose) {
                showNotificationSuccess(appModel?.chatVolumeOpened)
                binding.volumeIv.setImageResource(R.drawable.ic_volume)
                binding.speedTv.visibility = View.VISIBLE
                if (isSpeaking) {
                    startSpeech(lastSpeechText)
                }
            } else {
                showNotificationSuccess(appModel?.chatVolumeClosed)
                binding.volumeIv.setImageResource(R.drawable.ic_volume_down)
                binding.speedTv.visibility = View.GONE
                stopSpeech()
            }
            volumeClose = volumeClose.not()
            prefService.volumeClose = volumeClose
        }

        binding.mainCl.setOnClickListener {
            hideKeyboard()
        }

        // Sharing needs a started chat or a known thread.
        binding.ssShareFl.setOnSingleClickListener {
            if (isChatStart || threadId.isNullOrBlank().not()) ssShare()
        }

        binding.sendIv.setOnClickListener {
            sendMessage(threadId.orEmpty(), binding.chatEt.text.toString())
        }

        // Starts the system speech recognizer in the device's language tag; the answer comes back
        // in onActivityResult under request code 100.
        binding.speakIv.setOnClickListener {
            //Localise Update
            binding.speechToolbar.text =  appModel?.widgetValvovanListening

            // Create the Intent for Speech to Text recognition
            val sttIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

            // Set the language model for
            // speech recognition
            sttIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )

            // Specify the recognition language
            // same as mobile's default language
            sttIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                Locale.getDefault().toLanguageTag()
            )

            // Provide a hint or prompt to the user
            sttIntent.putExtra(
                RecognizerIntent.EXTRA_PROMPT,
                appModel?.widgetValvovanListening ?: ""
            )

            // Start the speech recognition
            // activity with the Intent
            startActivityForResult(sttIntent, 100)
        }

        // Sends the confirmed spoken text directly, not through sendMessage. The user bubble came
        // from onActivityResult, and isChatStart is set by the sendMessage observer. The mic
        // button returns and speechText is cleared afterwards.
        binding.speakSendIv.setOnClickListener {
            if (speechText.isBlank().not()) {
                val msg = Message(
                    "",
                    "${AppData.deviceId}-xxx",
                    false,
                    speechText,
                    null,
                    _isWriting = true
                )
                chatAdapter?.addMessage(msg)
                stopSpeech()
                scrollToBottom()
                chatViewModel.sendMessage(
                    threadId.orEmpty(),
                    speechText,
                    0,
                    volumeClose
                )
                speechText = ""
                binding.sendPulsator.hide()
                binding.speakSendIv.hide()
                binding.speakIv.show()
            }
        }

        // Leaves speech mode; recognized text that was not sent moves into the text input for
        // editing, and the adapter is asked to remove its writing item.
        binding.keyboardOpenIv.setOnClickListener {
            speechMode = false
            binding.chatCl.show()
            binding.speechCl.hide()
            binding.speechToolbar.hide()
            binding.toolGroup.show()
            if (speechText.isBlank().not()) {
                binding.chatEt.setText(speechText)
                chatAdapter?.removeWriting()
            }
        }

        // The checks run in order: the reward offer, then for non-subscribers the landing page if
        // one is configured, then a new conversation. For example, a VIP with no active reward
        // goes back with START_CONVERSATION.
        binding.newQuestionBtn.setOnSingleClickListener {
            val landingForChatDetail = AppData.setting?.landingForChatDetail ?: ""
            val isSubscribed = AppData.user?.vipStatus == true

            if (isRewardedVideoActive) {
                showRewardAlert(threadId.orEmpty())
            } else if (isSubscribed.not() && landingForChatDetail.isNotBlank()) {
                // If user doesn't subscribe yet, show landing page for subscription
                landingForChatStart = true
                stopSpeech()
                showLandingPage(landingForChatDetail)
            } else {
                setFragmentResult(HomeFragment.START_CONVERSATION, Bundle.EMPTY)
                goBack()
            }
        }

        // In start mode, swap the suggestion list and the chat list depending on keyboard visibility
        binding.chatEt.viewTreeObserver.addOnGlobalLayoutListener {
            // The swap happens only in start mode. Any send sets startMode false, which stops it.
            // The listener stays on the window's observer after the view is gone, so it only acts
            // while this fragment has its view.
            if (startMode && view != null) {
                if (binding.chatEt.rootView.keyboardShown()) {
                    if (binding.chatStartRv.visibility == View.VISIBLE) {
                        binding.chatStartRv.visibility = View.GONE
                    }
                    binding.chatRv.visibility = View.VISIBLE
                } else {
                    binding.chatStartRv.visibility = View.VISIBLE
                    binding.chatRv.visibility = View.GONE
                }
            }
        }

        binding.chatEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The send icon turns green only while the input holds non-blank text.
                if (s!!.toString().isNotBlank()) {
                    binding.sendIv.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_send_green)
                    )
                } else {
                    binding.sendIv.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_send)
                    )
                }
            }

        })
    }

    private fun speedClick() {
        // 2 is the last index of speedList; for example, at index 2 the next tap goes back to
        // index 0 with the label "1x".
        if (speedIndex == 2) {
            speedIndex = 0
        } else {
            speedIndex++
        }
        binding.speedTv.text = speedList[speedIndex].second
        textToSpeech?.setSpeechRate(speedList[speedIndex].first)
        // Speech in progress is restarted so the new rate applies, beginning again from
        // lastSpeechText.
        if (isSpeaking) {
            stopSpeech()
            startSpeech(lastSpeechText)
        }
    }

    private fun ssShare() {
        (activity as? MainActivity)?.isRefresh = false
        // The shared image stacks fakeTop, the chat list and fakeBottom vertically.
        verticallyJoin(binding.fakeTop, binding.chatRv, binding.fakeBottom).let {
            requireContext().share(it)
        }
    }

    private fun changeSSButton() {
        // Switches the share icon and starts its pulsator once a chat has begun or a history is
        // shown.
        binding.ssShareIv.setImageResource(R.drawable.ic_ss_share)
        binding.pulsator.start()
    }

    /**
     * The right button plays a reward ad for this thread, handled by adsDone; the left button
     * reports CLOSE_CONVERSATION with the thread id and goes back.
     */
    private fun showRewardAlert(threadId: String) {
        stopSpeech()
        appModel?.let { model ->
            activity?.showRewardDialog(
                model.aystsnTitle,
                model.aystsnDesc,
                model.aystsnButtonRight,
                { _, dialog ->
                    stopSpeech()
                    AdsManager.rewardAdsNow(threadId, adsDone)
                    dialog.dismiss()
                },
                model.aystsnButtonLeft, { _, dialog ->
                    dialog.dismiss()
                    setFragmentResult(
                        HomeFragment.CLOSE_CONVERSATION,
                        bundleOf(BaseSheetFragment.EXT1 to threadId)
                    )
                    goBack()
                }
            )
        }
    }

    /**
     * After the ad, the current threadId is sent to rewardRequest, and the rewardRequest observer
     * reopens the input.
     */
    private val adsDone = object : AdsDoneListener {
        override fun onAdsDone() {
            logI("apiye cık")
            threadId?.let { viewModel.rewardRequest(it) }
        }
    }

    /**
     * The reward dialog wins when the server marked rewarded video active; otherwise the plain
     * confirm dialog is shown.
     */
    private fun showAlertLogic() {
        if (isRewardedVideoActive) {
            showRewardAlert(threadId.orEmpty())
        } else {
            showAlert()
        }
    }

    /**
     * The buttons are the reverse of the reward dialog's: here the left button closes the
     * conversation, but only if the fragment is still added. The right button opens the landing
     * page only while the new-question button is visible, as it is after the thread closes.
     */
    private fun showAlert() {
        activity?.let { activity ->
            appModel?.let { model ->
                activity.showAlertDialog(
                    model.aystsnTitle,
                    model.aystsnDesc,
                    model.aystsnButtonLeft,
                    { _, dialog ->
                        dialog.dismiss()
                        if (isAdded) {
                            setFragmentResult(
                                HomeFragment.CLOSE_CONVERSATION,
                                bundleOf(BaseSheetFragment.EXT1 to threadId)
                            )
                            goBack()
                        }
                    },
                    model.aystsnButtonRight,
                    { _, dialog ->
                        dialog.dismiss()
                        if (binding.newQuestionBtn.visibility == View.VISIBLE) {
                            val landingForChatDetail = AppData.setting?.landingForChatDetail ?: ""
                            landingForChatStart = true
                            showLandingPage(landingForChatDetail)
                        }
                    }
                )
            }
        }
    }

    /**
     * Jumps to the last item; with an empty adapter it does nothing.
     */
    private fun scrollToBottom() {
        chatAdapter?.let { adapter ->
            if (adapter.itemCount > 0) binding.chatRv.scrollToPosition(adapter.itemCount - 1)
        }
    }

    /**
     * The init callback sets English only on success but attaches the progress listener in every
     * case. Pitch and rate are applied right away on the new instance, and startSpeech later
     * replaces the language for each utterance.
     */
    fun initTTS(speed: Float = 1.0f) {
        textToSpeech = TextToSpeech(
            App.ctx
        ) { status ->
            if (status == TextToSpeech.SUCCESS) {
                // Set the language
                textToSpeech?.setLanguage(Locale.ENGLISH)
            }
            textToSpeech?.setOnUtteranceProgressListener(SpeechProgressListener(this))
        }.apply {
            setPitch(.8f)
            setSpeechRate(speed)
        }
    }

    private fun startSpeech(it: String) {
        textToSpeech?.setLanguage(Locale(selectedSpeechLang))
        lastSpeechText = it
        // QUEUE_ADD puts the text after anything already queued instead of interrupting it.
        textToSpeech?.speak(it, TextToSpeech.QUEUE_ADD, null, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED)
    }

    private fun stopSpeech() {
        // Does nothing while muted, so the volume toggle must call it before volumeClose flips to
        // true.
        if (textToSpeech != null && volumeClose.not()) {
            textToSpeech?.stop()
        }
    }

    private fun startNewConversation() {
        // After 500 ms the timer's thread ends and hands the main thread the START_CONVERSATION
        // result and the way back, while this chat is still added.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                activity?.runOnUiThread {
                    if (isAdded) {
                        setFragmentResult(HomeFragment.START_CONVERSATION, Bundle.EMPTY)
                        goBack()
                    }
                }
            }
        }, 500) // Delay in milliseconds
    }
}
