/*
 * Shows one category's part images, loaded with Glide, and tracks a single chosen URL. A tap
 * toggles the chosen URL, reports the URL with the category type to the listener, and rebinds
 * every row so the old highlight clears.
 */
package zenneza.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.OptionSelectListener
import app.resourceids.Drawables
import app.ui.binding.EmojiPagerRecyclerItemBinding
import com.bumptech.glide.Glide

/**
 * The parts of one category as a grid of images. A tap reports the part with the category's
 * order and marks it chosen; tapping it again unmarks it (the editor drops it then).
 */
class EmojiRecyclerAdapter(
    private val context: Context,
    private val listener: OptionSelectListener,
    private val type: Int
) : RecyclerView.Adapter<EmojiRecyclerAdapter.OptionViewHolder>() {

    private var items: ArrayList<String> = ArrayList()
    /**
     * At most one chosen URL at a time. It is kept when setItems replaces the list, so it stays
     * highlighted if the new list contains it.
     */
    private var selected: String? = null

    class OptionViewHolder(val binding: EmojiPagerRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: ArrayList<String>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(EmojiPagerRecyclerItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val url = items[position]
        Glide.with(context).load(url).into(holder.binding.optionItem)
        holder.binding.backgroundLayout.isSelected = url == selected
        holder.binding.backgroundLayout.setBackgroundResource(
            if (url == selected) Drawables.bg_item_emojimkr else 0
        )
        holder.binding.root.setOnClickListener {
            // For example, tapping A selects A, tapping B moves the selection to B, and tapping B
            // again leaves nothing chosen.
            selected = if (selected == url) null else url
            // The listener is called on both select and unselect, so it must check for itself
            // whether the part is still chosen.
            listener.onOptionSelected(url, type)
            // A full rebind is needed because the previously chosen row, which may be anywhere,
            // also has to change.
            notifyDataSetChanged()
        }
    }
}
