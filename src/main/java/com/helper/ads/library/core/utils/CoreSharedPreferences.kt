package com.helper.ads.library.core.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import java.util.Calendar

/**
 * The helper library's own stored state: first-session flags, app-open count, rate count and
 * last rate day, purchase state.
 */
object CoreSharedPreferences {

    private const val PREF_NAME = "core_shared_preferences"
    private const val KEY_FIRST_SESSION = "is_first_session"
    private const val KEY_MAIN_SHOWN = "main_shown"
    private const val KEY_APP_OPEN_COUNT = "app_open_count"
    private const val KEY_RATE_COUNT = "rate_count"
    private const val KEY_RATE_LAST_OPEN_DAY = "rate_last_open_day"
    private const val KEY_PURCHASE_ACTIVE = "purchase_is_active"

    /**
     * Null until init runs. Until then every getter returns its default and every setter does
     * nothing.
     */
    var pref: SharedPreferences? = null
        private set
    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext
        pref = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Logging follows the debuggable flag of whichever app initialises this object.
        DebugLogger.enabled = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    /** Initialises once per application (a new Application instance gets its own preferences). */
    fun tryInit(context: Context) {
        // Compared by identity, so a different application context re-runs init even when
        // preferences are already loaded.
        if (pref == null || appContext !== context.applicationContext) init(context)
    }

    /** True once an active purchase was stored; every ad path checks it. */
    val purchaseIsActive: Boolean
        get() = pref?.getBoolean(KEY_PURCHASE_ACTIVE, false) ?: false

    fun setPurchaseState(context: Context, isActive: Boolean) {
        tryInit(context)
        pref?.edit()?.putBoolean(KEY_PURCHASE_ACTIVE, isActive)?.apply()
    }

    val appOpenCount: Int
        get() = pref?.getInt(KEY_APP_OPEN_COUNT, 0) ?: 0

    fun incrementAppOpenCount() {
        // A read followed by a write, not atomic, so two overlapping calls can store the same
        // count.
        pref?.edit()?.putInt(KEY_APP_OPEN_COUNT, appOpenCount + 1)?.apply()
    }

    /**
     * The first session lasts from the first splash until the next splash after the main screen
     * was reached once.
     */
    fun getIsFirstSession(): Boolean = pref?.getBoolean(KEY_FIRST_SESSION, true) ?: true

    fun updateFirstSessionInSplash() {
        // The first session ends at the first splash after the main screen was shown, not when the
        // main screen appears.
        if (pref?.getBoolean(KEY_MAIN_SHOWN, false) == true) {
            pref?.edit()?.putBoolean(KEY_FIRST_SESSION, false)?.apply()
        }
    }

    fun updateFirstSessionShowMain() {
        pref?.edit()?.putBoolean(KEY_MAIN_SHOWN, true)?.apply()
    }

    val rateCount: Int
        get() = pref?.getInt(KEY_RATE_COUNT, 0) ?: 0

    fun setRateCount(count: Int) {
        pref?.edit()?.putInt(KEY_RATE_COUNT, count)?.apply()
    }

    val rateLastOpenDay: Int
        get() = pref?.getInt(KEY_RATE_LAST_OPEN_DAY, -1) ?: -1

    fun updateRateLastOpenDay() {
        // Stores the day of the year, 1 to 366, so the same number recurs a year later. -1 means
        // never stored.
        pref?.edit()?.putInt(KEY_RATE_LAST_OPEN_DAY, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))?.apply()
    }
}
