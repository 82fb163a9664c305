package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.zenneza.api.RetrofitElements
import zenneza.ui.ContentPickerFragment

/** One picker page per part category. */
class ElementsPagerAdapter(
    fragment: Fragment,
    private val elements: List<RetrofitElements>,
    private val listener: OptionSelectListener
) : FragmentStateAdapter(fragment) {

    // Pickers restored from saved state are not made by createFragment, so they get the listener here.
    init {
        ContentPickerFragment.setOptionSelect(listener)
    }

    override fun getItemCount(): Int = elements.size

    /**
     * elements[position].order is the layer that comes back to the listener as its position.
     */
    override fun createFragment(position: Int): Fragment =
        ContentPickerFragment.newInstance(ArrayList(elements[position].content), elements[position].order, listener)
}
