package model

/**
 * A row of the language dialog: the code, its model status (ModelStatus ordinal) and whether it
 * is the language currently chosen for the side the dialog is open for.
 */
data class LanguageItem(
    val code: String,
    val status: Int,
    val selected: Boolean
)
