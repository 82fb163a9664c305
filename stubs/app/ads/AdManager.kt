// Stand-in for the private ad helper library's mediation manager (AppLovin/AdMost): no ad network
// is served here, so every ad it hands out answers "no fill" at once and never shows.
package app.ads

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.adapi.AdBinder
import app.adapi.AdState
import app.adapi.AppOpenAdApi
import app.adapi.InterstitialAdMediation
import app.adapi.NativeAdApi
import app.adapi.NoFillError
import app.adapi.RewardedAdMediation

class AdManager private constructor() {

    private val adEnable = mutableMapOf<Int, Boolean>()

    fun initialize() {}

    fun setAdEnable(type: Int, enable: Boolean) {
        adEnable[type] = enable
    }

    fun updateConfigEnable() {}

    fun showMediationDebugger(context: Context) {}

    fun getAppOpenAd(adUnit: String): AppOpenAdApi? = NoFillAppOpenAd

    fun getInterstitialAd(adUnit: String): InterstitialAdMediation? = NoFillInterstitial

    fun getNativeAd(adUnit: String, binder: AdBinder): NativeAdApi? = NoFillNativeAd

    fun getRewardedAd(adUnit: String): RewardedAdMediation? = NoFillRewardedAd()

    private object NoFillAppOpenAd : AppOpenAdApi {
        override fun preload(
            activity: Activity, lifecycleOwner: LifecycleOwner, timeout: Long?,
            autoShowHandled: Boolean, onLoaded: (isAdAvailable: Boolean) -> Unit
        ) = onLoaded(false)

        override fun showAdOnApp(activity: Activity, placementName: String?, onAdHandled: Runnable?) {
            onAdHandled?.run()
        }
    }

    private object NoFillInterstitial : InterstitialAdMediation {
        override fun preload(
            activity: Activity, lifecycleOwner: LifecycleOwner, timeout: Long?,
            autoShowHandled: Boolean, onLoaded: (isAdAvailable: Boolean) -> Unit
        ) = onLoaded(false)

        override fun show(activity: Activity, placementName: String?, onAdHandled: Runnable?) {
            onAdHandled?.run()
        }

        override fun showWithFrequency(activity: Activity, frequency: Long, placementName: String?, onAdHandled: Runnable?) {
            onAdHandled?.run()
        }
    }

    private object NoFillNativeAd : NativeAdApi {
        override fun show(
            activity: Activity, isAdEnable: () -> Boolean, adContainer: LinearLayout?,
            onAdRequest: ((Boolean) -> Unit)?
        ) {
            onAdRequest?.invoke(false)
        }
    }

    private class NoFillRewardedAd : RewardedAdMediation {
        override var state: AdState = AdState.Idle
            private set

        override fun show(
            activity: Activity, lifecycleOwner: LifecycleOwner, placementName: String?,
            autoShowHandled: Boolean, onResult: (rewardEarned: Boolean) -> Unit
        ) {
            state = AdState.Failed(NoFillError())
            onResult(false)
        }

        override fun show(activity: Activity, placementName: String?, onPaid: Runnable) {
            state = AdState.Failed(NoFillError())
            onPaid.run()
        }

        override fun isUserRewarded(): Boolean = false

        override fun destroy() {}
    }

    companion object {
        private val manager by lazy { AdManager() }

        @JvmStatic
        fun getInstance(): AdManager = manager
    }
}
