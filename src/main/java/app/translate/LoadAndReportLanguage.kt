/*
 * Reads both stored languages for the selector's current context and hands them to the callback.
 */
package app.translate

import storage.LanguageStore

internal class LoadAndReportLanguage(private val selector: LanguageSelector, private val callback: LanguageCallback) {
    suspend fun run() {
        // Without a current context it returns early and the callback never fires.
        val context = selector.currentContext ?: return
        var toLanguage = LanguageStore.loadToLanguage(context)
        var fromLanguage = LanguageStore.loadFromLanguage(context)

        // Arguments go target language first, then source.
        callback.onLanguagesLoaded(toLanguage, fromLanguage)
    }
}
