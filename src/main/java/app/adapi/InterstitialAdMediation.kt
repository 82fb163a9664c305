/*
 * Interstitial contract: preload reports availability through onLoaded, show displays an ad for a
 * placement, and showWithFrequency also takes a frequency; both take an optional callback.
 */
package app.adapi

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

interface InterstitialAdMediation {
    fun preload(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        timeout: Long?,
        autoShowHandled: Boolean,
        onLoaded: (isAdAvailable: Boolean) -> Unit
    )

    fun show(activity: Activity, placementName: String?, onAdHandled: Runnable?)

    fun showWithFrequency(activity: Activity, frequency: Long, placementName: String?, onAdHandled: Runnable?)
}
