package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import entity.ChatMessage
import lib.module.chat.databinding.ChatModuleItemMessageBinding
import viewmodel.MessagesViewModel

/**
 * The messages of one chat, newest first; a tapped row is reported with its position so its
 * translation can be shown under it.
 */
class MessagesAdapter(
    private val viewModel: MessagesViewModel,
    private val onItemClick: (Int, ChatMessage?) -> Unit
) : PagingDataAdapter<ChatMessage, MessagesAdapter.MessageViewHolder>(DIFF) {
    /** Translations shown under messages, by message id. */
    private val translations = HashMap<Int?, String>()

    class MessageViewHolder(val binding: ChatModuleItemMessageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(
            ChatModuleItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // Null for a placeholder. getItem also counts as an access, which can start the next page
        // load.
        val item = getItem(position)
        holder.binding.messageSender.text = item?.title
        holder.binding.messageText.text = item?.message
        // Keyed by message id, so a translation stays with its message when newer messages shift
        // positions.
        val translation = item?.let { translations[it.id] }
        holder.binding.messageTranslation.text = translation
        holder.binding.messageTranslation.visibility =
            if (translation == null) View.GONE else View.VISIBLE
        holder.binding.root.setOnClickListener {
            // The bound position goes stale after inserts, so the current one is read at click
            // time.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                onItemClick(current, getItem(current))
            }
        }
    }

    /** Shows [text] under the message at [position]. */
    fun updateTranslation(text: String, position: Int) {
        // Out-of-range positions are ignored rather than throwing.
        if (position < 0 || position >= itemCount) return
        // peek does not count as an access, so no page load starts. Placeholders are skipped.
        val item = peek(position) ?: return
        // Entries are never removed here, so a message keeps its translation while this adapter
        // lives.
        translations[item.id] = text
        notifyItemChanged(position)
    }

    /** The newest message of the chat, or null while the list is empty. */
    fun getLatestMessage(): ChatMessage? = if (itemCount > 0) peek(0) else null

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ChatMessage>() {
            // Same id means same message, so an edited message changes in place instead of being
            // removed and added.
            override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean =
                oldItem == newItem
        }
    }
}
