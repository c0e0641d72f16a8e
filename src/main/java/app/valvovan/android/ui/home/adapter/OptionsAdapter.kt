/*
 * Shows a list of option strings, one row each, and reports the tapped string through
 * itemClickListener. The list is fixed at construction and never modified here, so the row count
 * is always its size.
 */
package app.valvovan.android.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.databinding.ListItemOptionBinding

class OptionsAdapter(
    val list: List<String>,
    val itemClickListener: (option: String) -> Unit
) :
    RecyclerView.Adapter<OptionsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemOptionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemOptionBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            optionTv.text = list[position]
            // The click reads the list at the bound position and passes the same text the row
            // displays.
            optionTv.setOnClickListener { itemClickListener(list[position]) }
        }
    }

    override fun getItemCount(): Int = list.size
}
