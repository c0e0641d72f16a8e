/*
 * Displays CommentModel entries in a RecyclerView, one ListItemCommentBinding row each, showing
 * the name and comment text. The list is fixed at construction and read directly at bind time.
 */
package app.valvovan.android.ui.premium.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.databinding.ListItemCommentBinding
import app.valvovan.android.network.models.CommentModel

class CommentAdapter(
        val list: List<CommentModel>
) : RecyclerView.Adapter<CommentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ViewHolder {
        val binding =
                ListItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
    ) {
        // Each bind overwrites both text views, so a recycled row never shows the previous
        // comment.
        val item = list[position]
        with(holder.binding) {
            nameTv.setText(item.name)
            commentTv.setText(item.comment)
        }
    }

    override fun getItemCount() = list.size

    class ViewHolder(
            val binding: ListItemCommentBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
