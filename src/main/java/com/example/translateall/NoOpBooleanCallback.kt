package com.example.translateall

/**
 * Callback for InternetDialog.show when the dialog result needs no handling; the flag is ignored.
 */
object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // do nothing
    }
}
