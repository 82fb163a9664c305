package translator

/**
 * A change of the translator's source or target.
 */
sealed class TranslationEvent {
    /** A language given by its code (e.g. "en"). */
    data class Language(val code: String) : TranslationEvent()
}
