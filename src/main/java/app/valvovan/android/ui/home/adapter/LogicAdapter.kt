/*
 * Displays a mixed list in which each LogicModel entry becomes a clickable row and every other
 * entry becomes a header line. setData replaces the whole list and triggers a full rebind.
 * getItemViewType picks the row kind from each entry's runtime type, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder fills it in. Non-LogicModel entries must be Strings,
 * because binding casts them.
 */
package app.valvovan.android.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.databinding.ListItemHeaderBinding
import app.valvovan.android.databinding.ListItemLogicBinding
import app.valvovan.android.network.models.LogicModel
import app.valvovan.android.util.ext.setOnSingleClickListener

class LogicAdapter(private val clickListener:(model: LogicModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds LogicModel and String entries in display order, and is refilled only as a whole by
     * setData.
     */
    val itemList = arrayListOf<Any>()
    val LOGIC = 1
    val HEADER = 0

    class LogicViewHolder(val binding: ListItemLogicBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(val binding: ListItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Any entry that is not a LogicModel counts as a header; for example, ["Basics", logicA] gives
     * the types HEADER, LOGIC.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            itemList[position] is LogicModel -> LOGIC
            else -> HEADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            LOGIC -> {
                val binding = ListItemLogicBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LogicViewHolder(binding)
            }
            else -> {
                val binding = ListItemHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderViewHolder(binding)
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LogicViewHolder) {
            // This cast holds because the LOGIC view type is only assigned to LogicModel entries.
            val model = itemList[position] as LogicModel
            holder.binding.apply {
                titleTv.text = model.title
                descTv.text = model.desc
                // The listener is set again on each bind, so a click passes the model currently
                // shown in this recycled row.
                mainCl.setOnSingleClickListener { clickListener(model) }
            }
        } else {
            // A header entry that is not a String throws ClassCastException here.
            val model = itemList[position] as String
            (holder as HeaderViewHolder).binding.headerTv.text = model
        }
    }

    fun setData(data: List<Any>) {
        itemList.clear()
        itemList.addAll(data)
        // Redraws every row without computing differences, which keeps the view types in step with
        // the replaced entries.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size
}
