package app.rate

import android.os.Build
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs the given action on the receiver dispatcher only if the
 * current device is running Android Q (API 29) or later.
 */
suspend fun CoroutineDispatcher.runIfAndroidQ(action: suspend () -> Unit) {
    // The dispatcher switch happens even on older devices; only the action is skipped.
    withContext(this) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            action()
        }
    }
}

/**
 * Convenience boolean check for Android Q or later.
 */
fun isAndroidQOrLater(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q

/**
 * Convenience boolean check for Android R or later (API 30+).
 */
fun isAndroidROrLater(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R

/**
 * Executes [action] on the receiver dispatcher only if running on Android versions LOWER than Q (API < 29).
 * Complements [runIfAndroidQ] for legacy-specific branches.
 */
suspend fun CoroutineDispatcher.runIfBelowAndroidQ(action: suspend () -> Unit) {
    // Exactly one of this and runIfAndroidQ runs the action on any device.
    withContext(this) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            action()
        }
    }
}
