/*
 * Shows a list of strings in a five-column grid through EmojiRecyclerAdapter and forwards taps to
 * the listener held in the companion object. newInstance writes the type and list into the
 * arguments, onCreate reads them back and builds the adapter, and onViewCreated gives the list to
 * the adapter and attaches it to the recycler view. The view binding exists only from onCreateView
 * to onDestroyView.
 */
package zenneza.ui

import zenneza.adapter.EmojiRecyclerAdapter
import adapters.OptionSelectListener

import app.ui.binding.FragmentEmojiItemBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import java.lang.ref.WeakReference
import kotlin.properties.Delegates

class ContentPickerFragment : Fragment() {
    private var binding: FragmentEmojiItemBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val getBinding get() = binding!!
    /**
     * Reading it before onCreate assigns it throws IllegalStateException.
     */
    private var type: Int by Delegates.notNull()
    private var contentList: ArrayList<String>? = null
    /**
     * Assigned only in onCreate and only when a context is present, so onViewCreated needs
     * onCreate to have built it.
     */
    private lateinit var recyclerAdapter: EmojiRecyclerAdapter

    companion object {
        /**
         * Held statically and weakly, so every instance shares the last listener set, and it is not
         * restored from arguments after recreation; the pager adapter sets it again.
         */
        private var optionSelect: WeakReference<OptionSelectListener>? = null
        fun setOptionSelect(listener: OptionSelectListener) {
            optionSelect = WeakReference(listener)
        }
        fun newInstance(
            contentList: ArrayList<String>, type: Int,
            optionSelect: OptionSelectListener
        ) =
            ContentPickerFragment().apply {
                setOptionSelect(optionSelect)
                arguments = Bundle().apply {
                    // The keys "type" and "items" must match the ones onCreate reads.
                    putInt("type", type)
                    putStringArrayList("items", contentList)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, type stays unset and the list stays null.
        arguments?.let {
            type = it.getInt("type")
            contentList = it.getStringArrayList("items")
        }
        // The adapter takes the type read just above, so the arguments must be read first.
        context?.let {
            recyclerAdapter =
                EmojiRecyclerAdapter(
                    it, object : OptionSelectListener {
                        // Read at each tap, as a picker restored after process death is created
                        // before the listener is set again.
                        override fun onOptionSelected(itemUri: String, position: Int) {
                            optionSelect?.get()?.onOptionSelected(itemUri, position)
                        }
                    }, type
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmojiItemBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, since the fragment can outlive its view, for example on the
        // back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null list leaves the adapter's items unchanged.
        contentList?.let { recyclerAdapter.setItems(it) }
        getBinding.optionRecyclerview.apply {
            layoutManager = GridLayoutManager(this@ContentPickerFragment.context, 5)
            adapter = recyclerAdapter
        }
    }
}
