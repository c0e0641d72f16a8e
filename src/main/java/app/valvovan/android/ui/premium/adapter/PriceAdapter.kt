/*
 * Lists Package price options in a RecyclerView, showing v1Button2 as the price. v1Button1 appears
 * either as a badge or as a plain title, depending on hasFreeTrial. The selected flag only swaps
 * the row background, and taps are reported through onItemClicked without changing any item.
 */
package app.valvovan.android.ui.premium.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.R
import app.valvovan.android.databinding.ListItemPriceBinding
import app.valvovan.android.network.models.Package
import app.valvovan.android.util.ext.setOnSingleClickListener

class PriceAdapter(
    val list: List<Package>,
    val onItemClicked: (Package) -> Unit
) : RecyclerView.Adapter<PriceAdapter.PriceViewHolder>() {

    class PriceViewHolder(val binding: ListItemPriceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        val binding = ListItemPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PriceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            root.apply {
                priceTv.text = item.v1Button2
                // Only hasFreeTrial == true shows the badge; false and null show the title. Both
                // views get explicit visibility so a reused holder never shows both of them or
                // neither.
                if (item.hasFreeTrial == true) {
                    titleTv.visibility = View.GONE
                    badgeTv.visibility = View.VISIBLE
                    badgeTv.text = item.v1Button1
                } else {
                    titleTv.visibility = View.VISIBLE
                    badgeTv.visibility = View.GONE
                    titleTv.text = item.v1Button1
                }
                if (item.selected) {
                    mainCl.background = ContextCompat.getDrawable(context, R.drawable.bg_price_selected)
                } else {
                    mainCl.background = ContextCompat.getDrawable(context, R.drawable.bg_price_unselected)
                }
                // Uses the project's setOnSingleClickListener extension instead of
                // setOnClickListener, unlike the other adapters here.
                mainCl.setOnSingleClickListener {
                    onItemClicked(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
