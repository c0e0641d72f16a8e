package app.valvovan.android.util.ext

import android.view.View
import android.widget.TextView

/**
 * Sets the text and hides the view when that text is null or empty.
 */
fun TextView.showTextOrGone(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
