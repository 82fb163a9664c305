/*
 * Feeds a RecyclerView a fixed set of rows: the data is the enum itself, so nothing is added or
 * removed at run time.
 */
package app.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.HomeItemBinding

/** Lists every DrawerItem as a home_item row; a tap hands the item to [onItemClick]. */
class DrawerAdapter(
    private val onItemClick: (DrawerItem) -> Unit
) : RecyclerView.Adapter<DrawerAdapter.ViewHolder>() {

    /**
     * Rows follow the enum's declaration order, so reordering the constants reorders the rows.
     */
    private val items = DrawerItem.entries

    class ViewHolder(val binding: HomeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(HomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.textHomeItem.setText(item.title)
        holder.binding.imgHomeItem.setImageResource(item.icon)
        /**
         * The listener is set again on each bind so that a recycled row reports the item it now
         * shows.
         */
        holder.binding.root.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
