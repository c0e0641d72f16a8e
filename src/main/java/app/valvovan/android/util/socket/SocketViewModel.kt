/*
 * Listens for chat events on the shared socket and republishes each as a one-shot live value.
 * socketControl sets up the socket, then registers one handler per event name. Each handler parses
 * the first event argument with Gson into its response type and posts it wrapped in
 * Resource.Success. Every registration also stores a matching removal, which onCleared runs.
 */
package app.valvovan.android.util.socket

import androidx.lifecycle.viewModelScope

import app.valvovan.android.base.BaseViewModel
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.SocketChatErrorResponse
import app.valvovan.android.network.models.SocketChatReceiveResponse
import app.valvovan.android.network.models.SocketMessageFinishedResponse
import app.valvovan.android.util.SingleLiveEvent
import app.valvovan.android.util.logI

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.socket.client.Socket
import io.socket.emitter.Emitter

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * inject is lazy, so the SocketManager is resolved on first use in socketControl.
 */
class SocketViewModel : BaseViewModel(), KoinComponent {
    private val socketManager: SocketManager by this.inject()

    /**
     * postValue is used because socket handlers may run off the main thread.
     */
    private val _receiverMessage = SingleLiveEvent<Resource<SocketChatReceiveResponse>>()
    val receiverMessage: SingleLiveEvent<Resource<SocketChatReceiveResponse>> get() = _receiverMessage

    private val _receivedError = SingleLiveEvent<Resource<SocketChatErrorResponse>>()
    val receivedError: SingleLiveEvent<Resource<SocketChatErrorResponse>> get() = _receivedError

    private val _receivedFinished = SingleLiveEvent<Resource<SocketMessageFinishedResponse>>()
    val receivedFinished: SingleLiveEvent<Resource<SocketMessageFinishedResponse>> get() = _receivedFinished

    /**
     * Setup must come first so the handlers attach to the socket just built or kept.
     */
    fun socketControl() {
        socketManager.setupSocket()
        startONSocket()
    }

    private fun startONSocket() {
        logI("<<<----SOCKET----<<< startONSocket")
        viewModelScope.launch {
            logI("<<<----SOCKET----<<< " + SocketNames.received_chat_message + " listening")
            logI("<<<----SOCKET----<<< " + SocketNames.received_chat_error + " listening")
            logI("<<<----SOCKET----<<< " + SocketNames.received_chat_finished + " listening")

            // Handlers attach to the current socket only. A socket replaced by a later setup gets
            // none until socketControl runs again, and calling this on a kept socket adds a second
            // handler per event. onCleared takes them off the socket again.
            socketManager.getSocket()?.listen(SocketNames.received_chat_message.name) {
                logI("<<<----SOCKET----<<< " + SocketNames.received_chat_message)
                logI("<<< " + it[0])
                // The TypeToken carries the target type, and the first argument's string form is
                // the JSON text that Gson parses.
                val type = object : TypeToken<SocketChatReceiveResponse>() {}.type
                val res: SocketChatReceiveResponse =
                    Gson().fromJson(it[0].toString(), type)
                _receiverMessage.postValue(Resource.Success(res))
            }

            socketManager.getSocket()?.listen(SocketNames.received_chat_error.name) {
                logI("<<<----SOCKET----<<< " + SocketNames.received_chat_error)
                logI("<<< " + it[0])
                val type = object : TypeToken<SocketChatErrorResponse>() {}.type
                val res: SocketChatErrorResponse =
                    Gson().fromJson(it[0].toString(), type)
                _receivedError.postValue(Resource.Success(res))
            }

            socketManager.getSocket()?.listen(SocketNames.received_chat_finished.name) {
                logI("<<<----SOCKET----<<< " + SocketNames.received_chat_finished)
                logI("<<< " + it[0])
                val type = object : TypeToken<SocketMessageFinishedResponse>() {}.type
                val res: SocketMessageFinishedResponse =
                    Gson().fromJson(it[0].toString(), type)
                _receivedFinished.postValue(Resource.Success(res))
            }

        }

    }

    /**
     * One removal closure per registered handler, in registration order; each startONSocket call
     * adds three.
     */
    private val registered = mutableListOf<() -> Unit>()

    /**
     * Records off() with the same handler instance, since that is the instance it removes; the
     * lambdas above become Emitter.Listener by SAM conversion.
     */
    private fun Socket.listen(event: String, handler: Emitter.Listener) {
        on(event, handler)
        registered += { off(event, handler) }
    }

    override fun onCleared() {
        // The socket outlives this view model, so its handlers must not keep it and its live data.
        registered.forEach { it() }
        super.onCleared()
    }
}
