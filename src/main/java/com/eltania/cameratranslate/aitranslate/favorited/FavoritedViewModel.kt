/*
 * Turns the favorites stream from ObserveFavoritesUseCase into UI states and hands removal
 * requests to SaveRecordUseCase. observeFavorites wraps the upstream in FavoritedWordsFlow, which
 * maps each list to a state, and puts LoadingState in front of it. removeFavorited runs the use
 * case's save on the IO dispatcher.
 */
package com.eltania.cameratranslate.aitranslate.favorited

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import model.FavoritedItem
import app.rooms.ObserveFavoritesUseCase
import app.rooms.SaveRecordUseCase

class FavoritedViewModel(
    private val getAllFavoritedWordsUC: ObserveFavoritesUseCase,
    private val deleteFavoritedWordUC: SaveRecordUseCase
) : ViewModel() {

    /**
     * Runs in viewModelScope, so the work is cancelled when the view model is cleared; the
     * returned Job lets a caller join or cancel it.
     */
    fun removeFavorited(item: FavoritedItem): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            deleteFavoritedWordUC.save(item)
        }
    }

    fun observeFavorites(): Flow<FavoritedUiState> {
        // Each call builds a new cold flow. For example, an upstream emitting an empty list and
        // then [a, b] yields LoadingState, then EmptyState, then LoadedState([a, b]).
        return getAllFavoritedWordsUC.getFavorites()
            .let {
                FavoritedWordsFlow(it)
            }
            .onStart { emit(FavoritedUiState.LoadingState) }
    }

    // Maps each favorited list to an empty or loaded UI state.
    class FavoritedWordsFlow(
        private val upstream: Flow<List<FavoritedItem>>
    ) : Flow<FavoritedUiState> {
        override suspend fun collect(collector: FlowCollector<FavoritedUiState>) {
            upstream.collect(
                FavoritedListMapper(collector)
            )
        }

        class FavoritedListMapper(
            private val downstream: FlowCollector<FavoritedUiState>
        ) : FlowCollector<List<FavoritedItem>> {
            override suspend fun emit(value: List<FavoritedItem>) {
                val state = if (value.isEmpty()) {
                    FavoritedUiState.EmptyState
                } else {
                    FavoritedUiState.LoadedState(value)
                }
                downstream.emit(state)
            }
        }
    }

}
