package app.rate

import android.app.Activity
import app.ads2.NoInternetSheetDialog

/** The precondition a module checks when it starts: the device is online. */
object StartupCheck {
    fun isSatisfied(activity: Activity): Boolean = NetworkUtils.isOnline(activity)
}

/** Checks the start-up precondition; when it fails the no-internet sheet shows. [onResult] gets whether it holds. */
fun requestStartupCheck(activity: Activity, onResult: (Boolean) -> Unit) {
    val satisfied = StartupCheck.isSatisfied(activity)
    if (!satisfied) NoInternetSheetDialog(activity).show()
    // onResult runs synchronously on both outcomes, after any no-internet sheet has been asked to
    // show.
    onResult(satisfied)
}
