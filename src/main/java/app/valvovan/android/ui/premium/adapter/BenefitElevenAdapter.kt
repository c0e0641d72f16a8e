/*
 * Displays benefit strings, styling each row's text color from the theme string and each icon from
 * the row's position. On low-density screens it also shrinks the text. All styling is applied
 * during bind, using the row's own context to resolve colors and display metrics.
 */
package app.valvovan.android.ui.premium.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.R
import app.valvovan.android.databinding.ListItemBenefitElevenBinding

class BenefitElevenAdapter(
        val list: List<String>,
        val theme: String
) : RecyclerView.Adapter<BenefitElevenAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ViewHolder {
        val binding =
                ListItemBenefitElevenBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
    ) {
        val context = holder.binding.root.context
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density

        // Only the exact string "dark" selects white text; any other theme value, including a
        // different case, falls back to neutral_700.
        if (theme == "dark") {
            holder.binding.itemTv.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.binding.itemTv.setTextColor(ContextCompat.getColor(context, R.color.neutral_700))
        }

        // textSize is in sp. A density of 1.5 or below covers mdpi (1.0) and hdpi (1.5) screens,
        // while a density of 2.0 keeps the layout's size.
        if (density <= 1.5) {
            holder.binding.itemTv.textSize = 12f
        }

        holder.binding.itemTv.setText(list[position])

        // Icons follow position rather than content. Rows 0 to 3 get party, love, confetti and
        // cool, and every later row reuses ic_love.
        when (position) {
            0 -> {
                holder.binding.smileyIV.setImageResource(R.drawable.ic_party)
            }
            1 -> {
                holder.binding.smileyIV.setImageResource(R.drawable.ic_love)
            }
            2 -> {
                holder.binding.smileyIV.setImageResource(R.drawable.ic_confetti)
            }
            3 -> {
                holder.binding.smileyIV.setImageResource(R.drawable.ic_cool)
            }
            else -> {
                holder.binding.smileyIV.setImageResource(R.drawable.ic_love)
            }
        }
    }

    override fun getItemCount() = list.size

    class ViewHolder(
            val binding: ListItemBenefitElevenBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
