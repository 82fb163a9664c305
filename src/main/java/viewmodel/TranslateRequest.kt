package viewmodel

/**
 * A text to translate with the current language pair.
 */
data class TranslateRequest(val text: String?)
