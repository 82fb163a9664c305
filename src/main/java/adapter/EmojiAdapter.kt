/*
 * Lists EmojiObject items through ListAdapter, so submitList compares old and new lists on a
 * background thread using DIFF. Each cell loads the emoji's image with Glide from a local file
 * path given by ImageUrlFactory. A tap hands the emoji to the listener with a null packet.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EmojiListingItemBinding
import com.bumptech.glide.Glide
import com.example.zenneza.data.objects.EmojiObject
import utils.ImageUrlFactory
import java.io.File

/** A packet's emojis, each shown from its file; a tap opens the emoji's options. */
class EmojiAdapter(private val listener: EmojiAdapterListener) :
    ListAdapter<EmojiObject, EmojiAdapter.EmojiViewHolder>(DIFF) {

    class EmojiViewHolder(val binding: EmojiListingItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder =
        EmojiViewHolder(EmojiListingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        val emoji = getItem(position)
        val context = holder.binding.root.context
        /**
         * Glide is bound to the ImageView, so a new load into a recycled cell replaces the load
         * still pending there.
         */
        Glide.with(holder.binding.emojiIcons)
            .load(File(ImageUrlFactory.getEmojiPath(emoji, context)))
            .into(holder.binding.emojiIcons)
        holder.binding.root.setOnClickListener { listener.openEmojiLibrary(null, emoji) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<EmojiObject>() {
            // Rows are matched by id; equals then decides whether a matched row is redrawn.
            override fun areItemsTheSame(oldItem: EmojiObject, newItem: EmojiObject) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: EmojiObject, newItem: EmojiObject) = oldItem == newItem
        }
    }
}
