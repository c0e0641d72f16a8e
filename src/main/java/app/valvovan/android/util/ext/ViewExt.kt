/*
 * Helpers for views: visibility changes with optional alpha fades, enabled state, collecting leaf
 * views, soft keyboard control and detection, click debouncing, and pixel density conversions.
 * show and hide drive the same view animator, so whichever fade starts last decides the final
 * alpha, and show clears the end listener that hide attaches.
 */
package app.valvovan.android.util.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.content.getSystemService

fun View.show(duration: Long = 10L) {
    visibility = View.VISIBLE
    // With zero duration only visibility changes and alpha keeps whatever a previous fade left.
    // setListener(null) removes hide()'s end listener first: alpha() cancels an unfinished fade,
    // which would otherwise still run that listener and set GONE.
    if (duration != 0L)
        animate().setListener(null).alpha(1f).setDuration(duration)
}

/**
 * With a nonzero duration, alpha fades to 0 and GONE is set only in the end listener, so the view
 * stays VISIBLE until the fade finishes; with zero, GONE is set at once and alpha is left
 * unchanged.
 */
fun View.hide(duration: Long = 10L) {
    if (duration == 0L)
        visibility = View.GONE
    else {
        animate().alpha(0f).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.GONE
            }
        })
    }
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

/**
 * Recurses depth first in child order and returns only views that are not ViewGroups, so an empty
 * ViewGroup adds nothing and calling this on one returns an empty list.
 */
fun View.getAllChildren(): List<View> {
    val result : MutableList<View> = ArrayList()
    if (this !is ViewGroup) {
        result.add(this)
    } else {
        for (i in 0 until this.childCount) {
            val child: View = this.getChildAt(i)
            result.addAll(child.getAllChildren())
        }
    }
    return result
}

/**
 * Null when no InputMethodManager service is found, otherwise the result of
 * hideSoftInputFromWindow with no flags.
 */
fun View.hideKeyboard(): Boolean? {
    return context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Focus is requested first so the input method shows for this view.
 */
fun View.showKeyboard() {
    requestFocus()
    context.getSystemService<InputMethodManager>()?.showSoftInput(this, InputMethodManager.SHOW_FORCED)
}

/**
 * Treats the keyboard as shown when the view's bottom lies more than 100 dp below the visible
 * frame's bottom; at density 2.0 the threshold is 200 px, so a bottom of 1800 against a frame
 * bottom of 1500 gives 300 and true.
 */
fun View.keyboardShown(): Boolean {
    val rect = Rect()
    this.getWindowVisibleDisplayFrame(rect)
    val heightDiff = this.bottom - rect.bottom
    val dpToPxRatio = this.resources.displayMetrics.density
    val keyboardVisibilityThreshold = 100 * dpToPxRatio
    return heightDiff > keyboardVisibilityThreshold
}

/**
 * Each call makes a listener with its own lastClickTime starting at 0; with duration 1000, clicks
 * at 5000 and 5600 ms run only the first, a click at 6000 runs again, and ignored clicks do not
 * reset the timer.
 */
fun  View.setOnSingleClickListener(duration: Long = 1000L, action: () -> Unit) {
    val safeClickListener = object : View.OnClickListener {

        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < duration) return
            lastClickTime = SystemClock.elapsedRealtime()
            action()
        }
    }
    setOnClickListener(safeClickListener)
}

/**
 * Thresholds are checked from highest down and the first match wins, so 2.75 gives xhdpi and 0.75
 * falls through to ldpi.
 */
fun getDensityName(context: Context): String {
    val density = context.resources.displayMetrics.density
    if (density >= 4.0) {
        return "xxxhdpi";
    }
    if (density >= 3.0) {
        return "xxhdpi";
    }
    if (density >= 2.0) {
        return "xhdpi"
    }
    if (density >= 1.5) {
        return "hdpi"
    }
    if (density >= 1.0) {
        return "mdpi"
    }
    return "ldpi";
}

/**
 * Uses the system resources' density rather than a context's, and toInt truncates, so 3 at density
 * 2.625 gives 7.
 */
val Int.dp
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * JvmName gives Java callers separate names; both return the same value as dp.
 */
@JvmName("dpOf")
fun getDp(n: Int) = n.dp

@JvmName("toDp")
fun Int.getDp() = dp
