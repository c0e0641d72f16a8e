/*
 * Keeps a label bubble in step with the bar: the bar's own change listener sets the bubble text on
 * every progress change, shows or moves a PopupWindow only for user changes, and hides it when the
 * touch ends. A caller that sets another change listener replaces this one.
 */
package app.valvovan.android.ui.logic.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import app.valvovan.android.R
import app.valvovan.android.databinding.PreviewSeekbarBinding

/**
 * A seek bar that asks setOnPreviewTextChanged for the text of each progress and shows it in a
 * bubble above the thumb while it is dragged.
 */
class PreviewSeekBar(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs) {

    /**
     * Inflated once with no parent; the popup below takes its root as its content.
     */
    private val preview = PreviewSeekbarBinding.inflate(LayoutInflater.from(context))
    private val popup = PopupWindow(preview.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        animationStyle = R.style.SeekBarPreviewAnimation
    }
    private var previewText: ((Int) -> String)? = null

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                preview.previewText.text = previewText?.invoke(progress) ?: progress.toString()
                if (fromUser) showPreview()
            }

            // Shows the bubble as soon as a touch starts, before any progress change.
            override fun onStartTrackingTouch(seekBar: SeekBar) = onProgressChanged(seekBar, progress, true)

            override fun onStopTrackingTouch(seekBar: SeekBar) = dismiss()
        })
    }

    fun setOnPreviewTextChanged(listener: (Int) -> String) {
        previewText = listener
    }

    private fun showPreview() {
        preview.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Thumb centre minus half the bubble: padding 10 each side, width 210, progress 50 of 100
        // gives 10 + 190*50/100 = 105, so a 40px bubble starts at 85. Max is held to at least 1 so
        // a zero max cannot divide by zero.
        val x = paddingLeft + (width - paddingLeft - paddingRight) * progress / max.coerceAtLeast(1) - preview.root.measuredWidth / 2
        // Offsets count from the bar's bottom left, so minus height reaches its top, then the
        // bubble's height and the margin lift it above.
        val y = -height - preview.root.measuredHeight - resources.getDimensionPixelSize(R.dimen.preview_margin)
        if (popup.isShowing) popup.update(this, x, y, -1, -1) else popup.showAsDropDown(this, x, y)
    }

    fun dismiss() = popup.dismiss()
}
