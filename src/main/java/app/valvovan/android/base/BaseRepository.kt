/*
 * Turns any exception from a network call into a logged Resource.Failure that holds an ErrorModel.
 * evaluateError is the entry point, getError picks the message, and getErrorAsJson normalises HTTP
 * error bodies. Connection failures and timeouts get fixed localized messages. HTTP errors have
 * their body read and wrapped into ErrorModel JSON when it is not valid JSON, then parsed with
 * Gson. Any other exception keeps its own message.
 */
package app.valvovan.android.base

import app.valvovan.android.R
import app.valvovan.android.network.ErrorModel
import app.valvovan.android.network.Resource
import app.valvovan.android.util.ControlUtil
import app.valvovan.android.util.ext.gloStr
import app.valvovan.android.util.logE
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.component.KoinComponent
import retrofit2.HttpException

open class BaseRepository : KoinComponent {
    /**
     * genericResponse handler errors only on [Resource.Failure] and prevent crash or unwanted result on UI
     */
    fun evaluateError(e: Exception): Resource.Failure {
        // The failure is built from getError before logging, so the caller gets a value rather
        // than a rethrown exception.
        val r = Resource.Failure(getError(e))
        logE(e)
        return r
    }

    /**
     * call in this form: when could handle by create specification [ErrorModel] and [Resource.Failure]
     */
    private fun getError(e: Exception): ErrorModel {
        // ConnectException is itself a SocketException, so the first branch covers socket-level
        // failures. SocketTimeoutException is an InterruptedIOException, not a SocketException, so
        // it reaches the second branch.
        return when (e) {
            is UnknownHostException, is ConnectException, is SocketException -> {
                ErrorModel.createFromMessage(message = R.string.connectionErrMsg.gloStr())
            }
            is SocketTimeoutException -> {
                ErrorModel.createFromMessage(message = R.string.timeoutMsg.gloStr())
            }
            is HttpException -> {
                // errorBody().string() reads the body stream once; the result is null when there
                // is no response or no error body.
                val errorBody = e.response()?.errorBody()?.string()
                val errorAsJson = getErrorAsJson(errorBody)
                // All branches parse errorAsJson the same way and differ only in the fallback
                // message: 500 uses http500Msg, every other code the generic an_error_occured.
                when (e.code()) {
                    401 -> {
                        return if (errorAsJson.isNullOrEmpty())
                             ErrorModel.createFromMessage(message = R.string.an_error_occured.gloStr())
                        else
                            Gson().fromJson(errorAsJson, object : TypeToken<ErrorModel>() {}.type)
                    }
                    404 -> {
                        return if (errorAsJson.isNullOrEmpty())
                            ErrorModel.createFromMessage(message = R.string.an_error_occured.gloStr())
                        else
                            Gson().fromJson(errorAsJson, object : TypeToken<ErrorModel>() {}.type)
                    }
                    500 -> {
                        return if (errorAsJson.isNullOrEmpty())
                            ErrorModel.createFromMessage(message = R.string.http500Msg.gloStr())
                        else
                            Gson().fromJson(errorAsJson, object : TypeToken<ErrorModel>() {}.type)
                    }
                    else -> {
                        return if (errorAsJson.isNullOrEmpty())
                            ErrorModel.createFromMessage(message = R.string.an_error_occured.gloStr())
                        else
                            Gson().fromJson(errorAsJson, object : TypeToken<ErrorModel>() {}.type)
                    }
                }
            }
            else -> ErrorModel.createFromMessage(e.message)
        }
    }

    /**
     * check for responses that not come with data class [ErrorModel] and manually put it in same format
     */
    private fun getErrorAsJson(jsonMessage: String?): String? {
        // A plain-text body such as Not found becomes an ErrorModel whose messages list holds that
        // text, serialized to JSON; a null body gives an ErrorModel with an empty list.
        return if (!ControlUtil.isJSONValid(jsonMessage)) {
            val errorMessages = ArrayList<String>()
            if (jsonMessage != null)
                errorMessages.add(jsonMessage)
            val errorModel = ErrorModel(messages = errorMessages)
            Gson().toJson(errorModel)
        } else {
            jsonMessage
        }
    }
}
