package app.adapi

import android.app.Activity

/** A rewarded ad; it is also the [AdItem] the rewarded dialog drives. */
interface RewardedAdMediation : AdItem {
    /**
     * onPaid is non-null here, unlike onAdHandled of the other show calls.
     */
    fun show(activity: Activity, placementName: String?, onPaid: Runnable)

    fun isUserRewarded(): Boolean

    fun destroy()
}
