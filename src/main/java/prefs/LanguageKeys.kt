package prefs

/**
 * Preference keys under which the chosen source and target language codes are kept.
 */
object LanguageKeys {
    const val sourceLanguageKey = "source_language"
    const val targetLanguageKey = "target_language"
}
