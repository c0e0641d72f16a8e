/*
 * Provides a table-style row that shows either a title with two property texts, a title with an
 * image block, or a header, switching between them through visibility. The layout is inflated into
 * the view itself at construction, and the XML attribute picks a selected or unselected background
 * once in init. Whichever setter is called afterwards decides which sections are visible.
 */
package app.valvovan.android.ui.home.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.valvovan.android.R
import app.valvovan.android.databinding.LayoutPremiumRowBinding

class PremiumRowView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = LayoutPremiumRowBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        // A row created in code without attributes gets neither background here.
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(it,
                R.styleable.PremiumRowView, 0, 0)
            // If the selected attribute is absent, the row gets the unselected background.
            if (typedArray.getBoolean(R.styleable.PremiumRowView_selected, false)) {
                binding.root.setBackgroundResource(R.drawable.bg_row_selected)
            } else {
                binding.root.setBackgroundResource(R.drawable.bg_row_unselected)
            }
            // The typed array is released only after its value has been read.
            typedArray.recycle()
        }

    }

    /**
     * Null texts show as empty. This setter changes no visibility, so it relies on the layout's
     * default sections.
     */
    fun setRow(title: String?, propertyOne: String?, propertyTwo: String?) {
        binding.apply {
            name.text = title.orEmpty()
            propertyOneTv.text = propertyOne.orEmpty()
            propertyTwoTv.text = propertyTwo.orEmpty()
        }
    }

    /**
     * Hides the property texts and shows the image section, while keeping the title.
     */
    fun setRowWithImage(title: String?) {
        binding.apply {
            name.text = title.orEmpty()
            textLl.visibility = View.GONE
            imageLl.visibility = View.VISIBLE
        }
    }

    /**
     * Shows only the header section and hides the text and image parts; the name text is left
     * untouched.
     */
    fun setRowHeader(headerOneText: String?) {
        binding.apply {
            headerOneTv.text = headerOneText.orEmpty()
            headerLl.visibility = View.VISIBLE
            textLl.visibility = View.GONE
            imageLl.visibility = View.GONE
        }
    }

}
