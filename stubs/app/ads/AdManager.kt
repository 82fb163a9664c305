// Stand-in for the private ad helper library's mediation manager (AppLovin/AdMost): no ad network
// is served here and no ad is drawn. Full-screen ads fill at once and showing one completes at once,
// as if it was shown and closed: an interstitial reports its dismissal before the continuation runs,
// a rewarded ad ends with the reward earned. Native ads stay empty.
package app.ads

import ads.LoadedInterstitial
import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.adapi.AdBinder
import app.adapi.AdState
import app.adapi.AppOpenAdApi
import app.adapi.InterstitialAdMediation
import app.adapi.NativeAdApi
import app.adapi.RewardedAdMediation

class AdManager private constructor() {

    private val adEnable = mutableMapOf<Int, Boolean>()

    fun initialize() {}

    fun setAdEnable(type: Int, enable: Boolean) {
        adEnable[type] = enable
    }

    fun updateConfigEnable() {}

    fun showMediationDebugger(context: Context) {}

    private val interstitials = mutableMapOf<String, FilledInterstitial>()

    fun getAppOpenAd(adUnit: String): AppOpenAdApi? = FilledAppOpenAd

    /** One interstitial per unit, so a dismissal listener set on it hears the show that follows. */
    fun getInterstitialAd(adUnit: String): InterstitialAdMediation? =
        interstitials.getOrPut(adUnit) { FilledInterstitial() }

    fun getNativeAd(adUnit: String, binder: AdBinder): NativeAdApi? = NoFillNativeAd

    fun getRewardedAd(adUnit: String): RewardedAdMediation? = FilledRewardedAd()

    private object FilledAppOpenAd : AppOpenAdApi {
        override fun preload(
            activity: Activity, lifecycleOwner: LifecycleOwner, timeout: Long?,
            autoShowHandled: Boolean, onLoaded: (isAdAvailable: Boolean) -> Unit
        ) = onLoaded(true)

        override fun showAdOnApp(activity: Activity, placementName: String?, onAdHandled: Runnable?) {
            onAdHandled?.run()
        }
    }

    private class FilledInterstitial : InterstitialAdMediation, LoadedInterstitial {
        private val dismissListeners = mutableListOf<() -> Unit>()

        override fun onDismissed(listener: () -> Unit) {
            dismissListeners += listener
        }

        override fun preload(
            activity: Activity, lifecycleOwner: LifecycleOwner, timeout: Long?,
            autoShowHandled: Boolean, onLoaded: (isAdAvailable: Boolean) -> Unit
        ) = onLoaded(true)

        override fun show(activity: Activity, placementName: String?, onAdHandled: Runnable?) {
            val listeners = dismissListeners.toList()
            dismissListeners.clear()
            listeners.forEach { it() }
            onAdHandled?.run()
        }

        override fun showWithFrequency(activity: Activity, frequency: Long, placementName: String?, onAdHandled: Runnable?) =
            show(activity, placementName, onAdHandled)
    }

    private object NoFillNativeAd : NativeAdApi {
        override fun show(
            activity: Activity, isAdEnable: () -> Boolean, adContainer: LinearLayout?,
            onAdRequest: ((Boolean) -> Unit)?
        ) {
            onAdRequest?.invoke(false)
        }
    }

    private class FilledRewardedAd : RewardedAdMediation {
        override var state: AdState = AdState.Idle
            private set

        override fun show(
            activity: Activity, lifecycleOwner: LifecycleOwner, placementName: String?,
            autoShowHandled: Boolean, onResult: (rewardEarned: Boolean) -> Unit
        ) {
            state = AdState.RewardEarned
            onResult(true)
        }

        override fun show(activity: Activity, placementName: String?, onPaid: Runnable) {
            state = AdState.RewardEarned
            onPaid.run()
        }

        override fun isUserRewarded(): Boolean = state == AdState.RewardEarned

        override fun destroy() {}
    }

    companion object {
        private val manager by lazy { AdManager() }

        @JvmStatic
        fun getInstance(): AdManager = manager
    }
}
