/*
 * Sets up a wheel picker that uses a CustomWheelAdapter and places a highlight strip across the
 * wheel's vertical center.
 */
package app.valvovan.android.ui.logic.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.valvovan.android.R
import sh.tyy.wheelpicker.core.BaseWheelPickerView

class CustomWheelPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseWheelPickerView(context, attrs, defStyleAttr) {

    private val highlightView = View(context).apply {
        background = ContextCompat.getDrawable(context, R.drawable.custom_wheel_highlight_bg)
    }

    /**
     * Public so callers can reach the same adapter instance that init passes to setAdapter.
     */
    val adapter = CustomWheelAdapter()

    init {
        setAdapter(adapter)
        // The highlight is appended as a child, and its FrameLayout params are then set to full
        // width, item-dimension height and vertical centering.
        addView(highlightView)
        (highlightView.layoutParams as? FrameLayout.LayoutParams)?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = context.resources.getDimensionPixelSize(R.dimen.custom_wheel_picker_item_height)
            gravity = Gravity.CENTER_VERTICAL
        }
    }

}
