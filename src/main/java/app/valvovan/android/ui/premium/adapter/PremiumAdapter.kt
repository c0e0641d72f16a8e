/*
 * Renders Package plans as cards with header, title, savings and per-week text, and styles the
 * header and check icon by whether the plan is selected. Unselected cards take one of two header
 * colors depending on v5IsStandart, both with a transparent header background. Selected cards use
 * a single style regardless of that flag. Taps go to onItemClicked, and the adapter never changes
 * selection itself.
 */
package app.valvovan.android.ui.premium.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.R
import app.valvovan.android.databinding.ListItemPremiumBinding
import app.valvovan.android.network.models.Package

class PremiumAdapter(
    val list: List<Package>,
    val onItemClicked: (Package) -> Unit
) : RecyclerView.Adapter<PremiumAdapter.PremiumViewHolder>() {

    class PremiumViewHolder(val binding: ListItemPremiumBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumViewHolder {
        val binding = ListItemPremiumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PremiumViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PremiumViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            root.apply {
                headerTv.text = item.v5Header
                titleTv.text = item.v5Title
                saveTv.text = item.v5Save
                perWeekTv.text = item.v5PerWeek
                if (item.selected) {
                    successIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_premium_selected))
                    // Color.parseColor throws IllegalArgumentException on a malformed string, so
                    // these literals must keep a valid #RRGGBB form.
                    headerTv.setTextColor(Color.parseColor("#FFFFFF"))
                    headerTv.setBackgroundResource(R.drawable.bg_premium_badge_selected)
                    mainLl.background = ContextCompat.getDrawable(context, R.drawable.bg_premium_selected)
                } else {
                    successIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_circle))
                    if (item.v5IsStandart) {
                        headerTv.setTextColor(Color.parseColor("#454654"))
                        // Resetting the background here removes the selected badge background that
                        // a recycled holder may still carry from an earlier bind.
                        headerTv.setBackgroundResource(android.R.color.transparent)
                    } else {
                        headerTv.setTextColor(Color.parseColor("#40AF87"))
                        headerTv.setBackgroundResource(android.R.color.transparent)
                    }
                    mainLl.background = ContextCompat.getDrawable(context, R.drawable.bg_premium_unselected)
                }
                // The listener is set on each bind so it always refers to the item currently bound
                // at this position.
                mainLl.setOnClickListener {
                    onItemClicked(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
