/*
 * Ignores its Boolean argument; passed as the startup-check callback.
 */
package com.example.emojimaker

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
