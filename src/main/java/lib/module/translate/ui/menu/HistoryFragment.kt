package lib.module.translate.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.RecordAdapter
import com.eltania.cameratranslate.aitranslate.R
import fragments.BaseFragment
import history.TranslationRecord

/**
 * The saved translations, newest first.
 */
open class HistoryFragment : BaseFragment() {

    /**
     * Fragment-scoped: each list page builds its own view model on the shared repository.
     */
    protected val historyViewModel: HistoryViewModel by viewModels {
        HistoryViewModel.factory(requireActivity().application)
    }

    /**
     * Subclasses choose which records the list shows.
     */
    protected open fun records(): LiveData<List<TranslationRecord>> = historyViewModel.history

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_record_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RecordAdapter()
        val list = view.requireViewById<RecyclerView>(R.id.record_list)
        val empty = view.requireViewById<TextView>(R.id.record_empty)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Tied to the view lifecycle so a recreated view subscribes again without a stale
        // observer; an empty list shows the empty text instead.
        records().observe(viewLifecycleOwner) {
            adapter.submit(it)
            empty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
