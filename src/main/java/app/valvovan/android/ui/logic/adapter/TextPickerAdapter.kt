/*
 * Shows a list of TextModel options as tappable text items whose background marks the selected
 * one, and reports taps through clickListener. Selection is read from each item's selected flag at
 * bind time and never set here, so the caller changes the flags and notifies the adapter to update
 * the highlight.
 */
package app.valvovan.android.ui.logic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.valvovan.android.R
import app.valvovan.android.databinding.ListItemTextPickerBinding
import app.valvovan.android.network.models.TextModel

class TextPickerAdapter(
    val list: List<TextModel>,
    val clickListener: (TextModel) -> Unit
) : RecyclerView.Adapter<TextPickerAdapter.TextViewHolder>() {

    class TextViewHolder(val binding: ListItemTextPickerBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        val item = list[position]
        val context = holder.binding.root.context
        holder.binding.apply {
            text.text = item.str
            // Only true picks the selected drawable; every other value resets to the plain one,
            // which also clears leftovers on recycled holders.
            when (item.selected) {
                true -> {
                    text.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_text_picker_selected)
                }
                else -> {
                    text.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_text_picker)
                }
            }

            text.setOnClickListener {
                clickListener(item)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val binding =
            ListItemTextPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextViewHolder(binding)
    }
}
