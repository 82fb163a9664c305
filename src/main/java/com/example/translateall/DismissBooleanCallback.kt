package com.example.translateall

/**
 * Callback for RateHelper.show from the language list; the result is ignored.
 */
object DismissBooleanCallback : (Boolean) -> Unit {
    override fun invoke(obj: Boolean) {}
}
