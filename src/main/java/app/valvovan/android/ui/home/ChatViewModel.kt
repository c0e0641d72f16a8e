/*
 * Runs the chat screen's three network calls (sending a message, regenerating a reply and
 * submitting a logic request) on the IO dispatcher through the injected repository. Each result is
 * posted to a single-fire LiveData event, and sendMessage and createLogic share one event. Any
 * successful response whose body reports success false also fires deleteWriting, so the view drops
 * its typing indicator. isSendingInProgress is raised before a send or logic call and cleared once
 * the repository returns.
 */
package app.valvovan.android.ui.home

import androidx.lifecycle.viewModelScope
import app.valvovan.android.AppData
import app.valvovan.android.base.BaseViewModel
import app.valvovan.android.network.BoardingRepository
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.CreateLogicRequest
import app.valvovan.android.network.models.RegenerateRequest
import app.valvovan.android.network.models.SendMessageRequest
import app.valvovan.android.network.models.SendMessageResponse
import app.valvovan.android.util.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChatViewModel : BaseViewModel(), KoinComponent {
    
    private val repository: BoardingRepository by inject()

    /**
     * Callers read this to tell whether a send or logic request is still awaiting its response; it
     * is cleared only after the repository call returns.
     */
    var isSendingInProgress: Boolean = false

    private val _sendMessage = SingleLiveEvent<Resource<SendMessageResponse>>()
    val sendMessage: SingleLiveEvent<Resource<SendMessageResponse>>
        get() = _sendMessage
    /**
     * Its payload is typed Any, but every post in this class sends the value true.
     */
    private val _deleteWriting = SingleLiveEvent<Any>()
    val deleteWriting: SingleLiveEvent<Any> get() = _deleteWriting
    private val _regenerate = SingleLiveEvent<Resource<SendMessageResponse>>()
    val regenerate: SingleLiveEvent<Resource<SendMessageResponse>> get() = _regenerate

    fun sendMessage(
        threadId: String,
        message: String,
        isSuggestedQuestion: Int = 0,
        isSoundClose: Boolean
    ) {
        // When offline, no coroutine starts and NoConnection is set synchronously through value
        // rather than posted, so this method must be called on the main thread.
        if (connectionHelper.isNetworkAvailable()) {
            isSendingInProgress = true
            viewModelScope.launch(Dispatchers.IO) {
                // An unknown deviceId becomes an empty string, and isSoundClose maps to 1 or null,
                // never 0.
                val request = SendMessageRequest(threadId, message, AppData.deviceId ?: "", isSuggestedQuestion, if (isSoundClose) 1 else null)
                val response = repository.sendMessage(request)
                isSendingInProgress = false
                
                // An unsuccessful reply removes the typing indicator
                var shouldRemoveTyping = false
                // Only a Success whose body has success explicitly false removes typing; a null
                // body or a non-Success Resource does not.
                if (response is Resource.Success && response.data?.success == false) shouldRemoveTyping = true
                if (shouldRemoveTyping) {
                    _deleteWriting.postValue(true)
                }
                _sendMessage.postValue(response)
            }
        } else _sendMessage.value = Resource.NoConnection
    }

    fun regenerateMessage(threadId: String, messageId: String, isSoundClose: Boolean) {
        if (connectionHelper.isNetworkAvailable()) {
            // A non-VIP user gets no request: deleteWriting fires and regenerate stays silent.
            if (AppData.user?.vipStatus == true) {
                viewModelScope.launch(Dispatchers.IO) {
                    val request = RegenerateRequest(threadId, messageId, if (isSoundClose) 1 else null)
                    val response = repository.regenerate(request)
                    
                    var shouldRemoveTyping = false
                    if (response is Resource.Success && response.data?.success == false) shouldRemoveTyping = true
                    if (shouldRemoveTyping) {
                        _deleteWriting.postValue(true)
                    }
                    _regenerate.postValue(response)
                }
            } else _deleteWriting.postValue(true)
        } else _regenerate.value = Resource.NoConnection
    }

    /**
     * Unlike the other two calls, this one makes no connectivity check, so offline failures arrive
     * through the repository's Resource instead of NoConnection.
     */
    fun createLogic(logicId: String, values: String, isSoundClose: Boolean) {
        isSendingInProgress = true
        viewModelScope.launch(Dispatchers.IO) {
            val request = CreateLogicRequest(logicId, values, AppData.deviceId ?: "", if (isSoundClose) 1 else null)
            val response = repository.createLogic(request)
            isSendingInProgress = false
            
            var shouldRemoveTyping = false
            if (response is Resource.Success && response.data?.success == false) shouldRemoveTyping = true
            if (shouldRemoveTyping) {
                _deleteWriting.postValue(true)
            }
            // The result goes to the sendMessage event, so its observers handle a logic reply
            // exactly like a chat reply.
            _sendMessage.postValue(response)
        }
    }
}
