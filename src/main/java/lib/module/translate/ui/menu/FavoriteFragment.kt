package lib.module.translate.ui.menu

import androidx.lifecycle.LiveData
import history.TranslationRecord

/**
 * The saved translations marked as favourite.
 */
class FavoriteFragment : HistoryFragment() {
    /**
     * Same list screen as history; only the source of records changes.
     */
    override fun records(): LiveData<List<TranslationRecord>> = historyViewModel.favorites
}
