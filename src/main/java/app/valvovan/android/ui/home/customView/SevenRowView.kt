/*
 * Lays out one row of a seven-row table in one of three forms: plain text with two values, a title
 * with an image area, or a header. Each setter fills the texts and switches which inner group is
 * visible.
 */
package app.valvovan.android.ui.home.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.valvovan.android.R
import app.valvovan.android.databinding.LayoutSevenRowBinding
import app.valvovan.android.util.ext.hide

class SevenRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutSevenRowBinding.inflate(LayoutInflater.from(context), this)

    fun setRow(title: String?, propertyOne: String?, propertyTwo: String?) {
        binding.name.setText(title.orEmpty())
        binding.propertyOneTv.setText(propertyOne.orEmpty())
        binding.propertyTwoTv.setText(propertyTwo.orEmpty())
    }

    /**
     * Hides the two value texts and shows the image group instead; last swaps the frame to the
     * bottom-edge background, and showLine set to false hides the divider.
     */
    fun setRowWithImage(title: String?, last: Boolean = false, showLine: Boolean = true) {
        binding.name.setText(title.orEmpty())

        binding.textLl.visibility = View.GONE
        binding.imageLl.visibility = View.VISIBLE

        if (last) binding.secondFrame.setBackgroundResource(R.drawable.bg_start_end_bottom)

        if (!showLine) binding.line.hide()


    }

    /**
     * Turns the row into a header: only the header group stays visible, and the divider is hidden.
     */
    fun setRowHeader(headerOneText: String?, secondText: String?) {
        binding.headerOneTv.setText(headerOneText.orEmpty())
        binding.headerTwoTv.setText(secondText)

        binding.secondFrame.setBackgroundResource(R.drawable.bg_seven_header)

        binding.headerLl.visibility = View.VISIBLE
        binding.textLl.visibility = View.GONE
        binding.imageLl.visibility = View.GONE
        binding.line.hide()
    }

}
