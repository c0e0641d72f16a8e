/*
 * Binds Package rows to a title, a description and a radio button, and reports taps through
 * onItemClicked. Unlike the themed adapters, it has no badge or background change, so selection
 * shows only as the radio button's checked state.
 */
package app.valvovan.android.ui.premium.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.databinding.ListItemTenBinding
import app.valvovan.android.network.models.Package

class TenAdapter(
    val list: List<Package>,
    val onItemClicked: (Package) -> Unit
) : RecyclerView.Adapter<TenAdapter.TenViewHolder>() {

    class TenViewHolder(val binding: ListItemTenBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TenViewHolder {
        val binding = ListItemTenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TenViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TenViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            root.apply {
                rowTitleTv.text = item.v10RowTitle
                rowDescTv.text = item.v10RowDesc
                // The value is assigned directly from selected, so a recycled holder is always
                // reset. The adapter never flips this flag itself, so the caller must update the
                // items and notify the adapter to move the check.
                radioBtn.isChecked = item.selected
                mainCl.setOnClickListener {
                    onItemClicked(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
