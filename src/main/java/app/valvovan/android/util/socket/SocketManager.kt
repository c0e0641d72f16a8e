package app.valvovan.android.util.socket

import app.valvovan.android.AppData
import app.valvovan.android.util.logI

import com.google.gson.Gson

import io.socket.client.IO
import io.socket.client.Socket

import okhttp3.OkHttpClient

class SocketManager(val okhttp: OkHttpClient) {

    private var mSocket: Socket? = null
    val gson = Gson()

    fun setupSocket() {
        logI("socket!! setup kontrol dısı")
        // A new socket is built only when none is connected. forceNew gives a fresh Manager each
        // time, so an earlier socket still connecting is closed first. If building throws, that
        // socket stays and is connected again.
        if (mSocket?.connected() != true) {
            logI("socket!! setup")
            mSocket?.close()
            try {
                val options = IO.Options()
                options.callFactory = okhttp
                options.forceNew = true
                options.timeout = 60000
                mSocket = IO.socket(AppData.socketUrl.toString(), options)
                logI("socket!!", "success: " + mSocket?.id())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                logI("socket!!", "Failed to connect")
            }
            mSocket?.connect()
        }

    }

    fun getSocket(): Socket? {
        return mSocket
    }

    /**
     * Only disconnects. The reference is kept, so getSocket still returns this socket.
     */
    fun logOut() {
        logI("socket", "logout")
        if (mSocket?.connected() == true) {
            logI("socket", "disconnect")
            mSocket?.disconnect()
        }
    }
}
