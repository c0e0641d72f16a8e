/*
 * Holds helpers shared across the app: logging under one default tag, running blocks with
 * exceptions logged instead of thrown, running code only in debuggable builds, the shared slide
 * animations for fragments, and Gson conversion to JSON and back into typed lists.
 */
package app.valvovan.android.util

import android.content.pm.ApplicationInfo
import android.util.Log
import androidx.navigation.navOptions
import app.valvovan.android.App
import app.valvovan.android.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private const val TAG = "Valvovan"

fun logI(msg: String?) = logI(TAG, msg)

fun logI(tag: String?, msg: String?) {
    Log.i(tag, msg.toString())
}

@JvmName("logIString")
fun String.logI() = logI(this)

fun logE(e: Exception) = e.logE()

fun Throwable.logE() {
    Log.e(TAG, message, this)
}

/**
 * Catches Exception only, logs it and returns null; a block that returns null itself gives the
 * same result.
 */
inline fun <T> gloRunSafely(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    e.logE()
    null
}

fun gloRunIfDebug(block: () -> Unit) {
    if (App.ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) block()
}

val defaultFragmentAnimation = navOptions {
    anim {
        enter = R.anim.slide_in_right
        exit = R.anim.slide_out_left
        popEnter = R.anim.slide_in_left
        popExit = R.anim.slide_out_right
    }
}

fun gloToJson(any: Any?): String = Gson().toJson(any)

/**
 * TypeToken builds MutableList<cls> at runtime, because T is erased.
 */
fun <T> getObjectList(json: String?, cls: Class<T>): MutableList<T>? =
    Gson().fromJson(json, TypeToken.getParameterized(MutableList::class.java, cls).type)

@JvmName("getObjectListOf")
fun <T> String.getObjectList(cls: Class<T>) = getObjectList(this, cls)
