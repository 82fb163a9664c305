/*
 * Displays the favorited items in a scrolling list, switching between a progress indicator, an
 * empty-state message and the list as the view model's state stream reports loading, no items or
 * items. A text-to-speech helper is created in onCreate only when the host is a live
 * LinguaChatMainActivity, and it is handed to every adapter built here. Each adapter's remove
 * callback passes the tapped item to the view model's removeFavorited.
 */
package com.eltania.cameratranslate.aitranslate.favorited

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltania.cameratranslate.aitranslate.LinguaChatMainActivity
import app.ui.binding2.FavoriteBinding
import app.ads2.TextToSpeechHelper
import ui.BaseFragment
import ui.FavoriteAdapter
import app.rate.isActivityAlive

class FavoriteFragment : BaseFragment() {
    private var _binding: FavoriteBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, so it must
     * only be read while the view exists.
     */
    private val binding: FavoriteBinding get() = _binding!!
    /**
     * Stays null unless the host check in onCreate passes; adapters receive it as is, null
     * included.
     */
    private var textToSpeech: TextToSpeechHelper? = null
    private val viewModel: FavoritedViewModel by viewModels()
    private lateinit var adapter: FavoriteAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this.activity
        if (isActivityAlive(activity) && activity is LinguaChatMainActivity) {
            textToSpeech = TextToSpeechHelper(activity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Starts with an empty adapter so the list has one attached before the first state
        // arrives.
        adapter = FavoriteAdapter(emptyList(), textToSpeech) { item ->
            viewModel.removeFavorited(item)
        }
        binding.recyclerView.adapter = adapter

        // Collection runs only while the view is at least started, so updates arriving while
        // stopped are picked up after restart; a destroyed view's collector ends with it.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.observeFavorites().collect { uiState ->
                when (uiState) {
                    is FavoritedUiState.LoadingState -> {
                        binding.progressLoading.visibility = View.VISIBLE
                        binding.textEmptyState.visibility = View.GONE
                        binding.recyclerView.visibility = View.GONE
                    }
                    is FavoritedUiState.EmptyState -> {
                        binding.progressLoading.visibility = View.GONE
                        binding.textEmptyState.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                    }
                    is FavoritedUiState.LoadedState -> {
                        binding.progressLoading.visibility = View.GONE
                        binding.textEmptyState.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        // Each loaded state replaces the adapter with a new one over the full
                        // list, so the list is rebuilt rather than updated in place.
                        adapter = FavoriteAdapter(uiState.items, textToSpeech) { item ->
                            viewModel.removeFavorited(item)
                        }
                        binding.recyclerView.adapter = adapter
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view's widgets, since the fragment instance
        // can outlive its view.
        _binding = null
    }
}
