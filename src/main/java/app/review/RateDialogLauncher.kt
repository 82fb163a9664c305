package app.review

import androidx.fragment.app.Fragment
import app.rate.RateManager
import app.rating.AppRateManager

/** Opens the app's rate dialog from a screen; [listener] gets the result. */
object RateDialogLauncher {
    fun show(fragment: Fragment, listener: RateManager.RateListener) {
        // Uses whichever RateManager AppRateManager.instance yields at call time.
        AppRateManager.instance.showFromFragment(fragment, listener)
    }
}
