/*
 * Binds a list of Package rows into a RecyclerView whose colors and backgrounds depend on a theme
 * string. A radio button, an optional badge and the background mark the selected row. The adapter
 * only reads each Package's selected flag and reports taps through onItemClicked. It never changes
 * selection itself, so the caller has to update the items and notify the adapter before a new
 * choice shows.
 */
package app.valvovan.android.ui.premium.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.R
import app.valvovan.android.databinding.ListItemElevenBinding
import app.valvovan.android.network.models.Package

class ElevenAdapter(
    val list: List<Package>,
    val theme: String,
    val onItemClicked: (Package) -> Unit
) : RecyclerView.Adapter<ElevenAdapter.ElevenViewHolder>() {

    class ElevenViewHolder(val binding: ListItemElevenBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElevenViewHolder {
        val binding = ListItemElevenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ElevenViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ElevenViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            root.apply {
                nameTv.text = item.v11RowTitle
                priceTv.text = item.v11RowDesc
                // Only the exact value "dark" selects the dark colors; any other theme string,
                // such as "Dark", gets the light ones.
                nameTv.setTextColor(ContextCompat.getColor(context,
                    if (theme == "dark") R.color.neutral_400 else R.color.neutral_700
                ))
                priceTv.setTextColor(ContextCompat.getColor(context,
                    if (theme == "dark") R.color.white else R.color.neutral_700
                ))
                // A null, empty or whitespace-only save text hides the badge. Both branches set
                // visibility explicitly because a recycled holder keeps the state of the row it
                // showed before.
                if (item.v11Save.isNullOrBlank()) {
                    badgeTv.visibility = View.GONE
                } else {
                    badgeTv.visibility = View.VISIBLE
                    badgeTv.text = item.v11Save
                }
                if (item.selected) {
                    radioBtn.isChecked = true
                    mainCl.background = ContextCompat.getDrawable(context,
                        if (theme == "dark") R.drawable.bg_v11_dark_selected
                        else R.drawable.bg_v11_light_selected
                    )
                } else {
                    radioBtn.isChecked = false
                    mainCl.background = ContextCompat.getDrawable(context,
                        if (theme == "dark") R.drawable.bg_v11_dark_unselected
                        else R.drawable.bg_v11_light_unselected
                    )
                }
                // The listener is replaced on every bind so that a recycled view reports the
                // Package now bound at this position, not an earlier one.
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
