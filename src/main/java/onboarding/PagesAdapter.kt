package onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Adapter responsible for inflating & binding lightweight onboarding pages described
 * by [PageItem]. Each page is represented by a [PageViewHolder] that delegates animation
 * and interaction logic to an optional [PageController].
 */
class PagesAdapter(
    private val pages: List<PageItem>,
) : RecyclerView.Adapter<PagesAdapter.PageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is the page's layout id, so it is inflated directly. Pages sharing a
        // layout share one recycling pool.
        val view = inflater.inflate(viewType, parent, false)
        return PageViewHolder(view)
    }

    override fun getItemCount() = pages.size

    override fun getItemViewType(position: Int): Int = pages[position].layoutId

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bind(pages[position])
    }

    /**
     * User tapped a page. Advances the pager to the next page unless it is the last one.
     */
    private fun onNextClicked(holder: PageViewHolder, view: View) {
        // Taps on the last page, or on a single-page pager, do nothing.
        if (itemCount > 1 && holder.bindingAdapterPosition < itemCount - 1) {
            // The page's parent is the pager's RecyclerView, whose parent is the ViewPager2. If
            // that hierarchy differs, the cast yields null and nothing happens.
            val viewPager = view.parent.parent as? ViewPager2
            viewPager?.setCurrentItem(holder.bindingAdapterPosition + 1, true)
        }
    }

    /**
     * ViewHolder representing an individual onboarding page. Holds an optional
     * [PageController] created for the bound page.
     */
    inner class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Optional controller created by the page's modifier. Responsible for
         * page-specific behaviour.
         */
        private var pageController: PageController? = null

        /**
         * Bind this holder to the provided [PageItem]. Creates [PageController] (if any)
         * and wires minimal default interaction (click → [onNextClicked]).
         */
        fun bind(page: PageItem) {
            // A new controller replaces the previous one on every bind. A page without a modifier
            // has none.
            pageController = page.modifier?.invoke(itemView)
            pageController?.onBind()
            // A tap anywhere on the page advances to the next page.
            itemView.setOnClickListener { onNextClicked(this, it) }
        }

        /**
         * Relay the page position from the pager's transformer to the [PageController].
         */
        fun setOffset(position: Float) {
            // The offset follows ViewPager2 PageTransformer positions: 0 is centered, and -1 or 1
            // is one full page to the left or right.
            pageController?.onTransform(position)
        }
    }
}
