/*
 * Shows sample topics, each with a title, an image loaded through Glide and a nested list of its
 * questions. A tapped question's text is passed up through itemClickListener.
 */
package app.valvovan.android.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.databinding.ListItemChatStartBinding
import app.valvovan.android.network.models.Samples
import com.bumptech.glide.Glide

class ChatStartAdapter(val list: List<Samples>,val itemClickListener:(String)->Unit)
    : RecyclerView.Adapter<ChatStartAdapter.ViewHolder>() {
    class ViewHolder(val binding: ListItemChatStartBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListItemChatStartBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.title.text = item.title
        Glide.with(holder.binding.titleIv.context).load(item.image).into(holder.binding.titleIv)
        // A new OptionsAdapter is built on every bind, so a recycled row shows the questions of
        // its new sample instead of the old ones.
        holder.binding.optionRv.adapter = OptionsAdapter(item.questions){
            itemClickListener(it)
        }
    }

    override fun getItemCount() = list.size
}
