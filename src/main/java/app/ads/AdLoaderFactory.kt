package app.ads

import android.app.Activity
import android.content.Context
import com.helper.ads.library.core.utils.DebugLogger

/** The stored full-screen ads switch and their preload at start. */
object AdLoaderFactory {
    /**
     * Same preferences file as FirstAdLoader, but a different key, so the two switches are
     * independent.
     */
    private const val PREF_NAME = "ad_loader_prefs"
    private const val KEY_FULLSCREEN_ENABLED = "fullscreen_enabled"

    /**
     * Defaults to true, so full-screen ads are on until update stores false.
     */
    fun isFullscreenEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_FULLSCREEN_ENABLED, true)

    fun update(context: Context, enabled: Boolean) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_FULLSCREEN_ENABLED, enabled).apply()
    }

    /** Preloads the full-screen ads when [enable] and the stored switch allow it. */
    fun load(activity: Activity, enable: Boolean) {
        if (enable && isFullscreenEnabled(activity)) {
            AdManager.getInstance().initialize()
        }
        // Logs on every call, whether or not the ads were loaded.
        DebugLogger.log(null, "AdLoaderFactory.load enable=$enable")
    }
}
