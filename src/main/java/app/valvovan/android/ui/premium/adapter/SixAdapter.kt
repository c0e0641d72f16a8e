/*
 * Displays a plain list of strings, one per row, with no click handling or selection state; each
 * row's text view gets the string at its position.
 */
package app.valvovan.android.ui.premium.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.databinding.ListItemSixBinding

class SixAdapter(
    val list: List<String>
) : RecyclerView.Adapter<SixAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemSixBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemSixBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            root.apply {
                holder.binding.text.text = item
            }
        }
    }

    /**
     * The row count follows the list passed at construction, and the adapter has no way to replace
     * that list.
     */
    override fun getItemCount(): Int {
        return list.size
    }

}
