/*
 * Shows a list of DataTable rows as selectable language entries, each with its text, a flag image
 * loaded by Glide and a background that reflects the row's selected flag. Clicks are handed back
 * through clickListener. The adapter never changes selection itself, so the owner must update the
 * list items and trigger a rebind to move the highlight.
 */
package app.valvovan.android.ui.logic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.valvovan.android.R
import app.valvovan.android.databinding.ListItemLanguageBinding
import app.valvovan.android.network.models.DataTable

import com.bumptech.glide.Glide

class LanguageAdapter(
        val list: List<DataTable>,
        val clickListener: (DataTable) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    class LanguageViewHolder(val binding: ListItemLanguageBinding) :
            RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = list[position]
        val context = holder.binding.root.context
        holder.binding.apply {
            languageTv.text = item.str
            // Anything other than true, including false, gets the plain background; both branches
            // set it so a recycled view never keeps the previous row's highlight.
            when (item.selected) {
                true -> {
                    mainCl.background = ContextCompat.getDrawable(context, R.drawable.bg_lang_selected)
                }
                else -> {
                    mainCl.background = ContextCompat.getDrawable(context, R.drawable.bg_lang)
                }
            }
            Glide.with(flagIv.context)
                    .load(item.img).into(flagIv)


            mainCl.setOnClickListener {
                clickListener(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ListItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }


}
