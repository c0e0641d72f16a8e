/*
 * Shows a fixed list of categories as tappable labels and reports each tap through itemClick. Each
 * row's look comes only from the item's selected flag at bind time, so the adapter keeps no
 * selection state of its own.
 */
package app.valvovan.android.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.R
import app.valvovan.android.databinding.ListItemCategoryBinding
import app.valvovan.android.network.models.Category

class CategoryAdapter(
    val list: List<Category>,
    val itemClick: (category: Category) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ListItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            root.context.apply {
                categoryTv.text = item.title
                // A tap does not change selected here. The caller must update the flag and rebind
                // the row before the background switches.
                if (item.selected) {
                    categoryTv.background = ContextCompat.getDrawable(this, R.drawable.bg_category_selected)
                } else {
                    categoryTv.background = ContextCompat.getDrawable(this, R.drawable.bg_category)
                }
                categoryTv.setOnClickListener {
                    itemClick(item)
                }
            }
        }
    }

    override fun getItemCount() = list.size

    class ViewHolder(val binding: ListItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
