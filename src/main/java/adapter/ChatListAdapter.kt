/*
 * Shows a list of ChatMessage rows that submit replaces wholesale. Each row's title comes from the
 * caller's nameOf and its second line from the message text. A tap passes that row's message to
 * onItemClick.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import entity.ChatMessage
import lib.module.chat.databinding.ChatModuleItemChatBinding

/**
 * Rows of a chat list (an app or a chat), each named by [nameOf] and showing its latest message.
 */
class ChatListAdapter(
    private val nameOf: (ChatMessage) -> String?,
    private val onItemClick: (ChatMessage) -> Unit
) : RecyclerView.Adapter<ChatListAdapter.ChatViewHolder>() {
    /**
     * Replaced only by submit, which redraws every row because the adapter does no diffing.
     */
    private var items: List<ChatMessage> = emptyList()

    class ChatViewHolder(val binding: ChatModuleItemChatBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun submit(list: List<ChatMessage>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder =
        ChatViewHolder(
            ChatModuleItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val item = items[position]
        // A null name from nameOf leaves the row's title empty.
        holder.binding.chatName.text = nameOf(item)
        holder.binding.chatLastMessage.text = item.message
        holder.binding.root.setOnClickListener { onItemClick(item) }
    }
}
