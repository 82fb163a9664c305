package language

import com.google.mlkit.nl.translate.TranslateLanguage

/**
 * Turns language tags into the codes the ML Kit translator uses.
 */
object LanguageCodes {
    /**
     * The translator's code for a language code or tag; a code it does not know stays as it is.
     */
    fun normalize(code: String): String = TranslateLanguage.fromLanguageTag(code) ?: code
}
