/*
 * App-open ad contract: preload reports whether an ad became available, and showAdOnApp shows one
 * with an optional callback.
 */
package app.adapi

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

interface AppOpenAdApi {
    fun preload(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        timeout: Long?,
        autoShowHandled: Boolean,
        onLoaded: (isAdAvailable: Boolean) -> Unit
    )

    fun showAdOnApp(activity: Activity, placementName: String?, onAdHandled: Runnable?)
}
