/*
 * Fragment helpers for string lookup, short toasts, a shared progress dialog and the soft
 * keyboard, each checking attachment or context before acting.
 */
package app.valvovan.android.util.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.valvovan.android.ui.home.customView.ProgressDialogFragment

fun Fragment.str(@StringRes idRes: Int): String = getString(idRes)

fun Fragment.toast(@StringRes idRes: Int) = toast(str(idRes))

fun Fragment.toast(text: String?) {
    // Returns silently for null or empty text, or when the fragment has no context.
    if (text.isNullOrEmpty() || context == null) return
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}


fun Fragment.showDialogProgress(visible: Boolean) {
    // requireActivity throws when detached, hence the isAdded guard; showing and hiding meet
    // through the same tag.
    if (isAdded) {
        if (visible) {
            ProgressDialogFragment()
                .show(requireActivity().supportFragmentManager, "dialogProgress")
        } else {
            (requireActivity().supportFragmentManager
                .findFragmentByTag("dialogProgress") as ProgressDialogFragment?)
                ?.dismiss()
        }
    }

}

fun Fragment.hideKeyboard() =
        context?.let {
            ContextCompat.getSystemService(it, InputMethodManager::class.java)?.hideSoftInputFromWindow(view?.windowToken, 0)
        }

fun Fragment.showKeyboard(view: View) {
    // Focus comes first, so the input method has a focused view to attach to.
    view.requestFocus()
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
        view, InputMethodManager.SHOW_IMPLICIT
    )
}
