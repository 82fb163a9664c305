package com.example.translateall

/**
 * Callback for InternetDialog.show from the language list; the result is ignored.
 */
object DismissBooleanCallback : (Boolean) -> Unit {
    override fun invoke(obj: Boolean) {}
}
