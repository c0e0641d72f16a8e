/*
 * Lists past conversations with a preview line and the time of the last message. Tapping a row
 * reports that conversation's thread id through itemClickListener.
 */
package app.valvovan.android.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.databinding.ListItemHistoryBinding
import app.valvovan.android.network.models.Conversation
import app.valvovan.android.util.DateHelper

class HistoryAdapter(val list: List<Conversation>,val itemClickListener :(String)->Unit) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {
    class ViewHolder(val binding: ListItemHistoryBinding):RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListItemHistoryBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            text.text = item.thread.preview
            // The seconds value is multiplied by the Long 1000L, so the product is computed as a
            // Long in milliseconds: 1,700,000,000 s becomes 1,700,000,000,000 ms. A null value
            // falls back to 0, the epoch start.
            dateTv.text = DateHelper.getDateWithFormat(
                (item.lastMessage.createdAtInt?:0)*1000L,
                "dd MMM yyyy - HH:mm"
            )
            // The whole row is the tap target, and only the thread id is passed on, not the
            // Conversation object.
            mainCl.setOnClickListener { itemClickListener(item.thread.threadId) }

        }
    }

    override fun getItemCount() = list.size
}
