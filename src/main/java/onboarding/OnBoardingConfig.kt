package onboarding

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import app.rate.RemoteConfigHelper

/**
 * Immutable configuration holding the ordered list of onboarding pages and
 * a pre-built [PagesAdapter]. Provides helpers to check the last page state.
 */
class OnBoardingConfig(val pages: List<PageItem>, val adapter: PagesAdapter) {
    /** Returns true if [index] is the final page. */
    fun isLastPage(index: Int) = index == pages.size - 1

    /** Zero-based index of the last page. */
    val lastIndex: Int get() = pages.size - 1

    /**
     * create is inline, so the builder lambda is inlined at the call site.
     */
    companion object {
        /** Factory applying a [Builder] DSL to construct an [OnBoardingConfig]. */
        inline fun create(build: Builder.() -> Unit): OnBoardingConfig {
            val builder = Builder()
            build(builder)
            return builder.build()
        }
    }

    /** Fluent builder for incrementally registering onboarding pages. */
    class Builder {
        /** Accumulated pages prior to filtering. */
        val pages = mutableListOf<PageItem>()

        /**
         * Finalize configuration by filtering disabled indices (from remote config)
         * and constructing adapter.
         */
        fun build(): OnBoardingConfig {
            // The remote value is a comma-separated list of 1-based page numbers. For example,
            // "2,4" with five pages removes indices 1 and 3 and keeps 0, 2 and 4.
            val string = RemoteConfigHelper.getString(
                "on_boarding_disable_pages_index")
            // Non-numeric entries are dropped, and "0" maps to -1, which matches no page.
            val disabledPages = string.split(",")
                .mapNotNull { indexString -> indexString.toIntOrNull()?.minus(1) }
                .toSet()
            var filteredPages = pages.filterIndexed { index, _ -> index !in disabledPages }
            // If every page is disabled, the first one is kept so a non-empty builder never yields
            // an empty pager.
            if (filteredPages.isEmpty() && pages.isNotEmpty()) {
                filteredPages = listOf(pages.first())
            }
            return OnBoardingConfig(filteredPages, PagesAdapter(filteredPages))
        }

        /**
         * Register a page by explicit content resource id and modifier applied to its root view.
         */
        fun addPage(
            @LayoutRes contentViewId: Int,
            modifier: (View) -> PageController?
        ) {
            pages.add(PageItem(contentViewId, modifier))
        }

        /**
         * Convenience variant that creates the page binding with [binder] and passes it to [modifier].
         */
        fun <VB : ViewBinding> addBoundPage(
            @LayoutRes contentViewId: Int,
            binder: (View) -> VB,
            modifier: (VB) -> PageController?
        ) {
            // The binding is created from the page root each time the page is bound.
            addPage(contentViewId, PageBinding.create(binder, modifier))
        }
    }
}
