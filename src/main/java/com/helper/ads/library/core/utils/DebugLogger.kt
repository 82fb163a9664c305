package com.helper.ads.library.core.utils

import android.util.Log

/**
 * Log wrapper of the helper library; logs only while [enabled] (the Application sets it for
 * debuggable builds).
 */
object DebugLogger {
    private const val DEFAULT_TAG = "CoreLib"

    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    fun log(tag: String?, message: String) {
        // A null tag falls back to CoreLib. Nothing is logged until enabled is set.
        if (enabled) Log.d(tag ?: DEFAULT_TAG, message)
    }

    @JvmStatic
    fun logError(tag: String?, message: String) {
        if (enabled) Log.e(tag ?: DEFAULT_TAG, message)
    }
}
