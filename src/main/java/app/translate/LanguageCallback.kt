package app.translate

/** Receives the keyboard bar's stored languages (null for a side never chosen). */
interface LanguageCallback {
    /**
     * Parameters come as "to" first, then "from", so callers must not swap them.
     */
    fun onLanguagesLoaded(toLanguage: String?, fromLanguage: String?)
}
