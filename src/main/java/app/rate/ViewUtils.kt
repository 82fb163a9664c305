package app.rate

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.view.View
import android.widget.ViewFlipper
import android.widget.ViewSwitcher
import androidx.fragment.app.Fragment

/**
 * Checks if the given activity is still in a valid state to display UI.
 */
fun isActivityAlive(activity: Activity?): Boolean {
    // A finishing activity that is not yet destroyed still counts as alive.
    return activity != null && !activity.isDestroyed
}

/**
 * Checks if the given context is not null.
 */
fun isContextAlive(context: Context?): Boolean {
    // Only nullness is checked; a context of a destroyed activity still returns true.
    return context != null
}

/**
 * Checks if the fragment is not null and not being removed.
 */
fun isFragmentAlive(fragment: Fragment?): Boolean {
    return fragment != null && !fragment.isRemoving
}

/**
 * Shows the specified view in a ViewFlipper if it's not already displayed.
 *
 * @receiver The ViewFlipper instance.
 * @param view The view to show.
 * @return Unit, or null when view is null.
 */
fun ViewFlipper.showViewInFlipper(view: View?): Unit? {
    if (view == null) return null
    // Advances one child at a time and wraps around; if the view is not a child of this flipper
    // the loop never ends.
    while (currentView != view) {
        showNext()
    }
    return Unit
}

/**
 * Safely parses a color string, returning a default color if parsing fails.
 *
 * @param colorString The color string, resolved through RemoteConfigHelper before parsing.
 * @param defaultColor The default color to return if parsing fails.
 * @return The parsed color int or the default color.
 */
fun parseColorOr(colorString: String?, defaultColor: Int): Int {
    // The string is looked up through RemoteConfigHelper first, so it is a key, not a color
    // literal.
    return if (colorString == null) {
        defaultColor
    } else {
        try {
            Color.parseColor(RemoteConfigHelper.getString(colorString))
        } catch (e: Exception) {
            // Any parse error, such as an unknown color name or malformed hex, falls back to the
            // default.
            defaultColor
        }
    }
}

/**
 * Safely parses a color string, returning null if parsing fails or string is null.
 */
fun parseColorOrNull(colorString: String?): Int? {
    return if (colorString == null) {
        null
    } else {
        try {
            Color.parseColor(RemoteConfigHelper.getString(colorString))
        } catch (e: Exception) {
            null
        }
    }
}

/**
 * Checks if the application is running in debug mode.
 */
fun Context.isAppDebuggable(): Boolean {
    return applicationInfo.isDebuggable()
}

fun ApplicationInfo.isDebuggable(): Boolean {
    // True only when the debuggable flag bit is set in the manifest flags.
    return (flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}

/**
 * Shows the specified view in a ViewSwitcher, switching if necessary.
 *
 * @receiver The ViewSwitcher instance.
 * @param view The view to show.
 * @return Unit, or null when view is null.
 */
fun ViewSwitcher.showViewInSwitcher(view: View?): Unit? {
    if (view == null) return null
    // A switcher holds two children, so a single showNext reaches the other one; a view that is
    // not a child is never shown.
    if (currentView != view) {
        showNext()
    }
    return Unit
}
