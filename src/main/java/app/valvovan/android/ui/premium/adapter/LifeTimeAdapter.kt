/*
 * Shows Package rows as radio-style price options with an optional special badge, and forwards
 * taps through onItemClicked. Highlighting comes from each item's selected flag, which the adapter
 * never changes. The caller must therefore update the list and notify the adapter for a tap to
 * move the highlight.
 */
package app.valvovan.android.ui.premium.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.R
import app.valvovan.android.databinding.ListItemLifeTimeBinding
import app.valvovan.android.network.models.Package

class LifeTimeAdapter(
    val list: List<Package>,
    val onItemClicked: (Package) -> Unit
) : RecyclerView.Adapter<LifeTimeAdapter.LifeViewHolder>() {

    class LifeViewHolder(val binding: ListItemLifeTimeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeViewHolder {
        val binding = ListItemLifeTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LifeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LifeViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            root.apply {
                nameTv.text = item.v3AboveButtonTitle1
                priceTv.text = item.v3AboveButtonTitle2
                // The flag is compared with true, so both false and null hide the badge.
                // Visibility is set in both branches because holders are reused across rows.
                if (item.v3IsSpecial == true) {
                    badgeTv.visibility = View.VISIBLE
                    badgeTv.text = item.v3SpecialText
                } else {
                    badgeTv.visibility = View.GONE
                }
                // Radio state and background are always set together, which keeps them consistent
                // on recycled views.
                if (item.selected) {
                    radioBtn.isChecked = true
                    mainCl.background = ContextCompat.getDrawable(context, R.drawable.bg_price_rounded_selected)
                } else {
                    radioBtn.isChecked = false
                    mainCl.background = ContextCompat.getDrawable(context, R.drawable.bg_price_rounded_unselected)
                }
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
