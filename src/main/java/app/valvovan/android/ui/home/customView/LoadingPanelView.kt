/*
 * Provides a full-size overlay that inflates the progress layout into itself over the loadingBg
 * colour. Because it is clickable and focusable, it takes touches and focus while visible, so
 * views beneath it do not receive them.
 */
package app.valvovan.android.ui.home.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.valvovan.android.R
import app.valvovan.android.databinding.ContentLayoutProgressbarBinding
import android.widget.FrameLayout

class LoadingPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    init {
        ContentLayoutProgressbarBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.loadingBg))
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
    }
}
