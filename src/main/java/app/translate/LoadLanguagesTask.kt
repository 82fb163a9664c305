/*
 * Loads the stored source and target languages, saves them back to the store, then shows each one
 * on its text and image views on the main thread.
 */
package app.translate

import binding.LanguageViews
import storage.LanguageStore
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadLanguagesTask(private val context: Context,
    private val selector: LanguageSelector, private val views: LanguageViews
) {
    suspend fun run() {
        var toLanguage = LanguageStore.loadToLanguage(context)
        var fromLanguage = LanguageStore.loadFromLanguage(context)

        // The values just loaded are written back unchanged before any label is updated.
        LanguageStore.saveToLanguage(context, toLanguage)
        LanguageStore.saveFromLanguage(context, fromLanguage)

        // View updates have to run on the main thread, so the call switches there only after the
        // storage work.
        withContext(Dispatchers.Main) {
            selector.updateLabels(
                views.txtFromLanguage, views.imgFromLanguage, fromLanguage
            )
            selector.updateLabels(
                views.txtToLanguage, views.imgToLanguage, toLanguage
            )
        }
    }
}
