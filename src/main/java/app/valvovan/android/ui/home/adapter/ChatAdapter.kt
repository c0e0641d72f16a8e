/*
 * Renders a chat thread as user rows and bot rows, backed by the mutable items list that the
 * public methods edit before notifying RecyclerView. Placeholder rows, flagged _isWriting or
 * carrying the placeholder tracking id, show animated dots until addChangeMessage swaps in the
 * real messages or removeWriting drops them. streamingMessage grows the last row as text arrives.
 * The isAudioPlay and isClosed flags are one-shot: methods set them, and the next bind of the last
 * row reads and clears them to speak the reply or to show the regenerate button.
 */
package app.valvovan.android.ui.home.adapter

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.AppData
import app.valvovan.android.databinding.ListItemChatBotBinding
import app.valvovan.android.databinding.ListItemChatUserBinding
import app.valvovan.android.network.models.Message
import app.valvovan.android.util.logI
import io.noties.markwon.Markwon

class ChatAdapter(
    val regenerateText: String,
    val copyClickListener: (String) -> Unit,
    val regenerateListener: (String) -> Unit,
    val speakListener: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by addRegenerateMessage and by the bot branch of addChangeMessage. It is cleared when
     * the last row is next bound as a finished message, so each set leads to at most one
     * speakListener call.
     */
    var isAudioPlay = false
    /**
     * Set by regenerateButton, then read and cleared in the next bind of the last row when that
     * row can be regenerated.
     */
    var isClosed = false
    val items = ArrayList<Message>()
    /**
     * These are the row types returned by getItemViewType. onCreateViewHolder builds a bot row
     * only for BOT_VIEW and a user row for any other value.
     */
    val USER_VIEW = 1
    val BOT_VIEW = 0

    // Placeholder messages are marked by a tracking id containing "-xxx"
    @SuppressLint("NotifyDataSetChanged")
    fun removeWriting(){
        // Builds a filtered copy instead of removing while iterating. Rows with a null tracking id
        // are always kept.
        val list = ArrayList<Message>()
        items.forEach {
            if (it.uniqueTrackingId == null || !it.uniqueTrackingId.contains("-xxx"))
                list.add(it)
        }
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun streamingMessage(text : String,isFinish:Boolean =false){
        // Chunks always go to the last row. With no rows the call does nothing.
        if (items.size > 0) {

            items[items.size - 1].apply {
                // The finishing call carries the whole text, so it replaces the message rather
                // than appending to it. Setting asGptCompleted lets the regenerate rule in
                // onBindViewHolder show the button for that row.
                if (isFinish){
                    message = text
                    asGptCompleted = true
                    logI("socket","$text :finish message")
                }else {
                    message += text
                }
            }
            notifyItemChanged(items.size - 1)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun addMessage(model: Message) {
        items.add(model)
        notifyItemInserted(items.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAllMessage(list: List<Message>) {
        // A thread loaded again for a new view of the chat replaces the rows, not repeats them.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addRegenerateMessage(list: List<Message>) {
        // Writing placeholders are removed first, so the regenerated messages take their place at
        // the end instead of following them.
        items.removeAll { message -> message._isWriting == true }
        isAudioPlay = true

        items.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addChangeMessage(listMessages: List<Message>) {
        items.forEachIndexed { index, message ->
            if (message.uniqueTrackingId != null && message.uniqueTrackingId.contains("-xxx")) {
                 if (message.isFromMe) {
                    items[index] = listMessages[0]
                     notifyItemChanged(index)
                }else {
                    isAudioPlay = true
                    items[index] = listMessages[1]
                    // Redraws every row, which rebinds the last row so the isAudioPlay flag just
                    // set gets consumed.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == BOT_VIEW) BotViewHolder(
            ListItemChatBotBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else UserViewHolder(
            ListItemChatUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is BotViewHolder) {
            // A rebound holder drops the dots animator of the row it showed before.
            holder.animator?.cancel()
            holder.binding.apply {
                // A Markwon renderer is created on each bind and renders the message as Markdown.
                // A null message renders as empty text.
                Markwon.create(holder.binding.root.context)
                    .setMarkdown(botTv, item.message ?: "")

                regenerateTv.setOnClickListener {
                    // Hides the button before calling back, so the same reply cannot be sent twice
                    // from this row. A null messageId is passed as an empty string.
                    regenerateTv.visibility = View.GONE
                    regenerateListener(item.messageId ?: "")
                }

                copyIv.setOnClickListener {
                    copyClickListener(item.message ?: "")
                }

                // A writing row shows only the dots. The reply text and the copy button stay
                // hidden until a later bind with the real message.
                if (item._isWriting == true) {
                    val span = SpannableStringBuilder()
                    // Values 0..5 give 1 to 6 dots. A repeat count of 100 means 101 runs of 4000
                    // ms, about 404 s, unless the holder is rebound or recycled first.
                    val animator = ValueAnimator.ofInt(0, 5).also { holder.animator = it }
                    animator.repeatCount = 100
                    animator.duration = 4000
                    animator.addUpdateListener { animation ->
                        val value = animation.animatedValue as Int
                        span.clear()
                        span.append(".")
                        for (i in 0 until value) {
                            span.append(".")
                        }
                        threeDotTv.text = span.toString()
                    }
                    animator.start()
                    threeDotTv.visibility = View.VISIBLE
                    botTv.visibility = View.GONE
                    copyIv.visibility = View.GONE
                } else {
                    threeDotTv.visibility = View.GONE
                    botTv.visibility = View.VISIBLE
                    copyIv.visibility = View.VISIBLE
                    // Only the last row can speak, and only once per set flag. Otherwise the first
                    // row loses its copy button.
                    if (position == items.size - 1 && isAudioPlay){
                        isAudioPlay = false
                        speakListener(item.message!!)
                    }else if (position ==0){
                        copyIv.visibility = View.GONE
                    }

                    regenerateTv.text = regenerateText
                    val vip = AppData.user?.vipStatus ?: false
                    // The button can appear only on the last row of a thread with more than one
                    // row. Example: three rows, last one with canBeRegenerated true, asGpt true
                    // and asGptCompleted null, a VIP user, isClosed false; the button shows. With
                    // asGptCompleted false it stays hidden.
                    if (position == items.size-1 && items.size>1){
                        if (item.canBeRegenerated == true) {
                            // For one bind after regenerateButton, visibility is inverted: non-VIP
                            // users see the button and VIP users do not.
                            if (isClosed){
                                isClosed =false
                                regenerateTv.visibility = if(!vip) View.VISIBLE else View.GONE
                            }else if (item.asGpt == true) {
                                if (item.asGptCompleted != false) {
                                    regenerateTv.visibility = if (vip) View.VISIBLE else View.GONE
                                }else{
                                    regenerateTv.visibility = View.GONE
                                }

                            } else {
                                regenerateTv.visibility = if(vip) View.VISIBLE else View.GONE
                            }
                        }else{
                            regenerateTv.visibility = View.GONE
                        }
                    }else{
                        regenerateTv.visibility = View.GONE
                    }
                }
            }
        } else if (holder is UserViewHolder) {
            holder.animator?.cancel()
            holder.binding.apply {
                root.context.apply {
                    userTv.text = AppData.user?.initials
                    if (item._isWriting == true) {
                        val span = SpannableStringBuilder()
                        // Same dots animation as the bot row, kept on the holder so a rebind or a
                        // recycle can cancel it.
                        val animator = ValueAnimator.ofInt(0, 5).also { holder.animator = it }
                        animator.repeatCount = 100
                        animator.duration = 4000
                        animator.addUpdateListener { animation ->
                            val value = animation.animatedValue as Int
                            span.clear()
                            span.append(".")
                            for (i in 0 until value) {
                                span.append(".")
                            }
                            threeDotTv.text = span.toString()
                        }
                        animator.start()
                        threeDotTv.visibility = View.VISIBLE
                        userMessageTv.visibility = View.GONE
                    } else {
                        threeDotTv.visibility = View.GONE
                        userMessageTv.visibility = View.VISIBLE
                        Markwon.create(this)
                            .setMarkdown(userMessageTv, item.message ?: "")
                    }

                }
            }
        }

    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) =
        if (items[position].isFromMe) USER_VIEW else BOT_VIEW

    /**
     * Stops a running dots animator when the row leaves the screen, so it no longer updates a view
     * that may be reused for another message.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? BotViewHolder)?.animator?.cancel()
        (holder as? UserViewHolder)?.animator?.cancel()
    }

    class BotViewHolder(val binding: ListItemChatBotBinding) : RecyclerView.ViewHolder(binding.root) {
        var animator: ValueAnimator? = null
    }
    class UserViewHolder(val binding: ListItemChatUserBinding) : RecyclerView.ViewHolder(binding.root) {
        var animator: ValueAnimator? = null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun regenerateButton() {
        isClosed = true
        this.notifyItemChanged(items.size - 1)
    }

}
