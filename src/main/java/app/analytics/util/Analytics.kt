/*
 * Lazily creates one FirebaseAnalytics client from the AppContext's context and caches it for the
 * whole process with double-checked locking.
 */
package app.analytics.util

import app.core.AppContext
import com.google.firebase.analytics.FirebaseAnalytics

@Volatile
private var instance: FirebaseAnalytics? = null

private val lock = Any()

fun AppContext.getAnalytics(): FirebaseAnalytics {
    return instance ?: synchronized(lock) {
        instance ?: FirebaseAnalytics.getInstance(
            context
        ).also { instance = it }
    }
}
