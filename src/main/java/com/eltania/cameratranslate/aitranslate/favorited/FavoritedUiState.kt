package com.eltania.cameratranslate.aitranslate.favorited

import model.FavoritedItem

/** What the favourites screen shows: loading, the empty text, or the list. */
sealed class FavoritedUiState {
    object LoadingState : FavoritedUiState()

    /**
     * EmptyState stands for no items; LoadedState carries the list itself.
     */
    object EmptyState : FavoritedUiState()

    data class LoadedState(val items: List<FavoritedItem>) : FavoritedUiState()
}
