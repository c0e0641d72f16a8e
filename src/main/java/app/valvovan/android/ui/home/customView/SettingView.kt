/*
 * Shows one settings entry as an icon beside a title, filled at creation from the SettingsView XML
 * attributes and changeable later through the two setters.
 */
package app.valvovan.android.ui.home.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.valvovan.android.R
import app.valvovan.android.databinding.LayoutSettingsBinding

class SettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutSettingsBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.root.setBackgroundResource(R.drawable.bg_settings)
        // Views built in code get null attrs, so this block is skipped and the icon and title stay
        // as the layout leaves them until setImage or setTitle is called.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.SettingsView, 0, 0)

            // For the icon, -1 means none was given, so the default icon is shown.
            val resourceId = typedArray.getResourceId(R.styleable.SettingsView_icon, -1)
            if (resourceId != -1) {
                binding.icon.setImageResource(resourceId)
            } else {
                binding.icon.setImageResource(R.drawable.ic_star_half)
            }

            // A missing title shows empty text.
            binding.text.setText(typedArray.getString(R.styleable.SettingsView_title).orEmpty())

            // The styled attributes must be released once they have been read, and nothing reads
            // typedArray after this.
            typedArray.recycle()
        }
    }

    fun setTitle(str: String) {
        binding.text.setText(str)
    }

    fun setImage(drawable: Int) {
        binding.icon.setImageResource(drawable)
    }

}
