package app.core

import android.content.Context

/**
 * The application's context for code that has none at hand (analytics); the Application sets it
 * first thing in onCreate.
 */
object AppContext {
    /**
     * Reading it before the Application sets it throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
}
