/*
 * Declares a banner ad contract with an optional ad manager; implementers must supply loadBanner,
 * while showBanner can be left to its default.
 */
package app.rate

import app.ads.BannerAd
import app.ads.BaseAdManager
import android.app.Activity
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner

interface BannerAdProvider {
    val adManager: BaseAdManager?

    /**
     * Shows the banner. Returns false unless an implementation overrides it.
     */
    fun showBanner(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        adUnitId: String?,
        screenName: String?,
        onAdLoaded: Runnable?
    ): Boolean {
        return false
    }

    /**
     * Has no default body, so every implementer must define it.
     */
    fun loadBanner(
        activity: Activity,
        container: LinearLayout,
        listener: BannerAd.Listener,
        screenName: String,
        onAdLoaded: (Any?) -> Unit
    )
}
