/*
 * Displays a list of benefit strings in a RecyclerView, inflating one ListItemBenefitBinding row
 * per entry. The list is read at bind time, so the owner must notify the adapter after changing
 * it.
 */
package app.valvovan.android.ui.premium.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.databinding.ListItemBenefitBinding

class BenefitAdapter(
        val list: List<String>
) : RecyclerView.Adapter<BenefitAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ViewHolder {
        val binding =
                ListItemBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
    ) {
        // The position comes from RecyclerView and always stays below getItemCount(), so the index
        // is within the list.
        holder.binding.text.setText(list[position])
    }

    override fun getItemCount() = list.size

    class ViewHolder(
            val binding: ListItemBenefitBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
