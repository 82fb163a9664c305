package app.appopen

import androidx.appcompat.app.AppCompatActivity
import app.ads.BaseAdManager

/**
 * The splash's app-open ad: shows it under [enableKey] through [adManager] (or skips it), then
 * opens the next screen. [setOnFinished] runs first, when the splash hands over.
 */
open class AppOpenAd(private val adManager: BaseAdManager, private val placementName: String?) {

    private var onFinished: (() -> Unit)? = null

    fun setOnFinished(listener: () -> Unit) {
        onFinished = listener
    }

    fun showAd(activity: AppCompatActivity, enableKey: String, next: Class<*>) {
        // Runs before the ad is shown, not after it closes.
        onFinished?.invoke()
        adManager.showAppOpenAndNavigate(activity, activity, enableKey, placementName, next)
    }
}
