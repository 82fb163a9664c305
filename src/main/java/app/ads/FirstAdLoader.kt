package app.ads

import android.app.Activity
import android.content.Context
import com.helper.ads.library.core.utils.DebugLogger

/**
 * The stored "ads enabled" switch (settings screen, purchase) and the first ads' preload at start.
 */
object FirstAdLoader {
    private const val PREF_NAME = "ad_loader_prefs"
    private const val KEY_ADS_ENABLED = "first_ad_enabled"

    /**
     * Defaults to true, so ads are on until setAdsEnabled stores false.
     */
    fun isAdsEnabled(context: Context): Boolean? =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_ADS_ENABLED, true)

    fun setAdsEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_ADS_ENABLED, enabled).apply()
    }

    /** Preloads the first ads when [enable] and the stored switch allow it. */
    fun load(activity: Activity, enable: Boolean) {
        // Compared with == true because isAdsEnabled is typed Boolean?.
        if (enable && isAdsEnabled(activity) == true) {
            AdManager.getInstance().initialize()
        }
        // Logs on every call, whether or not the ads were loaded.
        DebugLogger.log(null, "FirstAdLoader.load enable=$enable")
    }
}
