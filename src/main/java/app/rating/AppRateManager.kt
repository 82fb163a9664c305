package app.rating

import app.rate.RateManager
import rate.dialog.RateDialogFragment

/** The app's RateManager: the one that opens RateDialogFragment. */
object AppRateManager {
    /**
     * This is a getter, so it is evaluated on each read and nothing is cached here.
     */
    val instance: RateManager
        get() = RateDialogFragment
}
