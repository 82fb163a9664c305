/*
 * Returns false every time; used as the navigate-up fallback.
 */
package com.example.emojimaker

internal object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
