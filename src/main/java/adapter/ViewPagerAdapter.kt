package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pager pages made by the added factories, in the order they were added.
 */
class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val factories = mutableListOf<() -> Fragment>()

    /**
     * Adding does not notify the pager. A page added after it has been shown appears only after a
     * data change notification.
     */
    fun addFragment(factory: () -> Fragment) {
        factories.add(factory)
    }

    override fun getItemCount(): Int = factories.size

    /**
     * Builds a new fragment each call; FragmentStateAdapter restores any saved state into it.
     */
    override fun createFragment(position: Int): Fragment = factories[position]()
}
