/*
 * Displays Package options as selectable rows, each with a header, title, optional badge and radio
 * button. Selection state is read from each Package's selected flag rather than stored in the
 * adapter. A tap is reported through onItemClicked, and the caller must update the flags and
 * refresh the adapter.
 */
package app.valvovan.android.ui.premium.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.R
import app.valvovan.android.databinding.ListItemEightBinding
import app.valvovan.android.network.models.Package

class EightAdapter(
        val list: List<Package>,
        val onItemClicked: (Package) -> Unit
) : RecyclerView.Adapter<EightAdapter.EightViewHolder>() {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): EightViewHolder {
        val binding =
                ListItemEightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EightViewHolder(binding)
    }

    override fun onBindViewHolder(
            holder: EightViewHolder,
            position: Int
    ) {
        val item = list[position]
        val context = holder.binding.root.context

        with(holder.binding) {
            nameTv.setText(item.v8Header)
            priceTv.setText(item.v8Title)

            // A null or blank v8Save hides the badge. The other branch sets VISIBLE explicitly
            // because a recycled holder may still be hidden.
            if (item.v8Save.isNullOrBlank()) {
                badgeTv.visibility = View.GONE
            } else {
                badgeTv.visibility = View.VISIBLE
                badgeTv.setText(item.v8Save)
            }

            // Both branches set the radio button and the background, so a recycled row never keeps
            // the previous item's selected look.
            if (item.selected) {
                radioBtn.isChecked = true
                mainCl.background = ContextCompat.getDrawable(context, R.drawable.bg_v8_selected)
            } else {
                radioBtn.isChecked = false
                mainCl.background = ContextCompat.getDrawable(context, R.drawable.bg_v8_unselected)
            }
        }

        // The listener is reassigned on every bind, so it always captures the current item.
        // Clicking does not change selected here.
        holder.binding.mainCl.setOnClickListener { onItemClicked(item) }
    }

    override fun getItemCount() = list.size

    class EightViewHolder(
            val binding: ListItemEightBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
