package translator

/**
 * A text to translate; [fromUser] is false for a tapped chat message, true for typed text.
 */
data class TranslationRequest(val text: String, val fromUser: Boolean = true)
