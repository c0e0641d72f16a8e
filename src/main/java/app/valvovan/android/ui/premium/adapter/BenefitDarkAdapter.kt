/*
 * Displays benefit strings like the plain benefit adapter, but uses the dark row layout and
 * applies one caller-supplied text color to every row. The list and color are fixed when the
 * adapter is constructed.
 */
package app.valvovan.android.ui.premium.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.databinding.ListItemBenefitDarkBinding

class BenefitDarkAdapter(
        val list: List<String>,
        val color: Int
) : RecyclerView.Adapter<BenefitDarkAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ViewHolder {
        val binding =
                ListItemBenefitDarkBinding.inflate(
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
        with(holder.binding) {
            text.setText(list[position])
            // color must be a resolved ARGB int, not a resource id, because setTextColor uses the
            // value directly. The same color is applied on every bind, so recycled rows cannot
            // keep a different color.
            text.setTextColor(color)
        }
    }

    override fun getItemCount() = list.size

    class ViewHolder(
            val binding: ListItemBenefitDarkBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
