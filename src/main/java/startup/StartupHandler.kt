package startup

import android.app.Activity
import app.rate.requestStartupCheck

/** The start-up check a screen runs once it is showing (app.rate.requestStartupCheck for [activity]). */
object StartupHandler {
    fun create(activity: Activity): ((Boolean) -> Unit) -> Unit = { onResult -> requestStartupCheck(activity, onResult) }
}
