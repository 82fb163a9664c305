/*
 * Writes a given source and target language onto their text and image views, with no storage or
 * thread switch, so call it from the main thread.
 */
package app.translate

import binding.LanguageViews

internal class UpdateFromToLabels(
    private val selector: LanguageSelector, 
    private val views: LanguageViews, 
    private val fromLanguage: String, 
    private val toLanguage: String
) {
    fun run() {
        selector.updateLabels(
            views.txtFromLanguage, views.imgFromLanguage, fromLanguage
        )
        selector.updateLabels(
            views.txtToLanguage, views.imgToLanguage, toLanguage
        )
    }
}
