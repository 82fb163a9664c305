/*
 * Chooses an ad unit for a remote-config key and drives app-open, interstitial, native and
 * rewarded ads through the shared AdManager. Every getter goes through resolveAdUnit, which checks
 * the key with the subclass's isValidKey, blocks ads while a purchase is active, and applies the
 * enable key and the test-id resolver. It then either returns a unit or reports to the optional
 * reporter and runs onAdHandled. The show and navigate helpers preload, then show the ad or run
 * the callback directly, so callers continue the same way with or without an ad.
 */
package app.ads

import app.adconfig.AdConfigProvider
import app.adconfig.AdTestIds
import app.adapi.AdBinder
import app.adapi.AppOpenAdApi
import app.adapi.InterstitialAdMediation
import app.adapi.NativeAdApi
import app.adapi.RewardedAdMediation
import com.helper.ads.library.core.utils.DebugLogger
import app.rate.AdEligibility
import app.rate.AdStatusReporter
import app.rate.RemoteConfigHelper
import app.rate.isAppDebuggable
import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseAdManager(val key: String) {

    private val adManagerLazy = lazy { AdManager.getInstance() }
    private val testIdsLazy: Lazy<AdTestIds> = lazy { AdConfigProvider.getTestIds() }

    val adManager: AdManager by adManagerLazy
    val testIds: AdTestIds by testIdsLazy

    /**
     * An enable key passes only if it is non-null, at least 3 characters long and its
     * remote-config boolean is true; for example "ab" fails on length and is logged.
     */
    fun isAdEnabledByKey(enableKey: String?): Boolean {
        if (enableKey == null) {
            return false
        }
        if (enableKey.length < 3) {
            DebugLogger.log(null, "Ad enable key is not valid key: $enableKey")
            return false
        }
        if (RemoteConfigHelper.getBoolean(enableKey).not()) {
            DebugLogger.log(null, "Ad is not showing cause $enableKey is false")
            return false
        }
        return true
    }

    /**
     * Subclass rule for whether a unit id fits the current network; a failing key throws in
     * debuggable apps and is only logged otherwise.
     */
    abstract fun isValidKey(key: String): Boolean

    fun getAppOpenAd(
        activity: Activity,
        enableKey: String?,
        onAdHandled: Runnable?
    ): AppOpenAdApi? {
        // onAdHandled is forwarded so it runs when no unit resolves; the app-open getter passes no
        // reporter.
        return resolveAdUnit(activity, testIds::getAppOpenTestId, enableKey, onAdHandled = onAdHandled)?.let {
            adManager.getAppOpenAd(it)
        }
    }

    fun getInterstitialAd(
        activity: Activity,
        enableKey: String?,
        reporter: AdStatusReporter?,
        onAdHandled: Runnable?
    ): InterstitialAdMediation? {
        return resolveAdUnit(activity, testIds::getInterstitialTestId, enableKey, reporter, onAdHandled)?.let {
            adManager.getInterstitialAd(it)
        }
    }

    fun getNativeAd(
        activity: Activity,
        enableKey: String?,
        binder: AdBinder
    ): NativeAdApi? {
        return resolveAdUnit(activity, testIds::getNativeTestId, enableKey)?.let {
            adManager.getNativeAd(it, binder)
        }
    }

    fun getRewardedAd(
        activity: Activity,
        enableKey: String?,
        reporter: AdStatusReporter?,
        onAdHandled: Runnable?
    ): RewardedAdMediation? {
        return resolveAdUnit(activity,
            testIds::getRewardedTestId,
            enableKey,
            reporter,
            onAdHandled
        )?.let {
            adManager.getRewardedAd(it)
        }
    }

    fun showNativeAd(
        activity: Activity,
        container: LinearLayout?,
        binder: AdBinder,
        enableKey: String?,
        onAdRequest: ((Boolean) -> Unit)?,
    ) {
        // The enable check is passed as a lambda, so show decides when to evaluate it.
        getNativeAd(activity, enableKey, binder)?.show(
            activity = activity,
            isAdEnable = {isAdEnabledByKey(enableKey)},
            adContainer = container,
            onAdRequest = onAdRequest
        )
    }

    /**
     * Returns the unit to request or null; both null paths run onAdHandled, and the reporter, if
     * given, is told the key validity and enable state.
     */
    private fun resolveAdUnit(
        activity: Activity,
        adUnitResolver: (String) -> String,
        enableKey: String?,
        reporter: AdStatusReporter? = null,
        onAdHandled: Runnable? = null
    ): String? {
        val inDebugMode = activity.isAppDebuggable()
        // In debuggable apps the remote unit id goes through the test-id resolver first, so
        // validity is checked on the test id.
        val adKey = if (inDebugMode) adUnitResolver("${RemoteConfigHelper.getString(key)}") else RemoteConfigHelper.getString(key)
        val validKey = isValidKey(adKey)
        if (validKey.not()) {
            // Debuggable apps fail fast on a bad key; other builds log it and go on, and validKey
            // still steers the outcome below.
            if (inDebugMode) throw IllegalArgumentException("$adKey is not valid for current network")
            else DebugLogger.logError(null, "$adKey is not valid key for current network")
        }
        //Block ad if purchase available
        if (CoreSharedPreferences.purchaseIsActive) {
            // With an active purchase no ad is served: the reporter gets isHandled true and
            // onAdHandled runs before null is returned.
            reporter?.report(
                isHandled = true,
                isValidKey = validKey,
                adKey = null,
                isAdEnable = isAdEnabledByKey(enableKey)
            )
            onAdHandled?.run()
            return null
        }
        //Try to get ad key by ad unit resolver
        val adUnit = if (AdUnitOverride.value == null) adUnitResolver(RemoteConfigHelper.getString(key)) else null

        // When AdUnitOverride.value is null the resolver's non-null result is returned here, ahead
        // of the enable-key check; only with an override set does the code reach the checks below.
        adUnit?.let {
            DebugLogger.log(null, "AdUnit resolved from outside adUnitResolver")
            return it
        }
        // With an override set, the remote key itself is returned only if it is valid and its
        // enable key passes; otherwise the reporter is told and onAdHandled runs.
        if (validKey) {
            if (isAdEnabledByKey(enableKey)) {
                return adKey
            }
            reporter?.report(false, true, null, false)
        }
        reporter?.report(false, validKey, null, isAdEnabledByKey(enableKey))
        onAdHandled?.run()
        return null
    }

    /**
     * Default interstitial frequency, read once at construction; a remote value of 0 becomes 3.
     */
    private val frequency: Long = RemoteConfigHelper.getLong("frequency_range").let {
        return@let if (it == 0L) {
            3L
        } else {
            it
        }
    }

    fun preload(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        enableKey: String?,
        onAdLoaded: Runnable?,
    ) {
        // onAdLoaded doubles as onAdHandled, so it runs at once when no unit resolves; after
        // preload it is posted on the main thread whether or not an ad loaded.
        getInterstitialAd(activity, enableKey, null, onAdHandled =  onAdLoaded)
            ?.preload(
                activity, lifecycleOwner, getInterstitialTimeout(), false
            ){ isAdAvailable ->
                CoroutineScope(Dispatchers.Main).launch {
                    onAdLoaded?.run()
                }
            }
    }

    /**
     * Returns null instead of 0, so preload gets no timeout when remote config holds 0; the
     * interstitial timeout follows the same rule.
     */
    fun getAppOpenTimeout(): Long? {
        val timeout = RemoteConfigHelper.getLong("appopen_timeout")
        return if (timeout == 0L) null else timeout
    }

    fun getInterstitialTimeout(): Long? {
        val timeout = RemoteConfigHelper.getLong("interstitial_timeout")
        return if (timeout == 0L) null else timeout
    }

    fun showAppOpenAndNavigate(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        enableKey: String?,
        placementName: String?,
        destination: Class<*>,
    ) {
        loadAppOpenAndRun(activity,
            lifecycleOwner,
            enableKey,
            placementName
        ) {
            // Forwards the current activity's extras to the destination, then finishes the current
            // activity so it leaves the back stack.
            val intent = Intent(activity, destination)
            activity.intent.extras?.let { intent.putExtras(it) }
            activity.startActivity(intent)
            activity.finish()
        }
    }

    fun loadAppOpenAndRun(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        enableKey: String?,
        placementName: String?,
        onAdHandled: Runnable?,
    ) {
        // When no ad unit resolves, getAppOpenAd has already run onAdHandled, so nothing happens
        // here.
        getAppOpenAd(activity, enableKey, onAdHandled)?.let { appOpenAd ->
            appOpenAd.preload(activity, lifecycleOwner, timeout = getAppOpenTimeout(), autoShowHandled = true) { isAdAvailable ->
                if (isAdAvailable && isAdEnabledByKey(enableKey)) {
                    // The enable key is checked again when preload reports back; if the ad is
                    // missing or disabled, onAdHandled runs directly so the caller still proceeds.
                    appOpenAd.showAdOnApp(activity, placementName, onAdHandled)
                } else {
                    onAdHandled?.run()
                }
            }
        }

    }

    fun showInterstitialAndNavigate(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        enableKey: String?,
        placementName: String?,
        destination: Class<*>
    ) {
        // Passed to the getter, the fallback branch and show, so the same navigation follows
        // whichever path is taken.
        val onAdHandled = Runnable {
            val intent = Intent(activity, destination)
            activity.intent.extras?.let { intent.putExtras(it) }
            activity.startActivity(intent)
            activity.finish()
        }
        getInterstitialAd(activity, enableKey, null, onAdHandled)?.let { interstitialAd ->
            interstitialAd.preload(
                activity, lifecycleOwner, getInterstitialTimeout(), false
            ) { isAdAvailable ->
                if (isAdAvailable && isAdEnabledByKey(enableKey)) {
                    interstitialAd.show(activity, placementName, onAdHandled)
                } else {
                    onAdHandled.run()
                }
            }
        }
    }

    fun showInterstitialWithFrequency(
        activity: Activity,
        interstitialTerm: String?,
        enableKey: String?,
        placementName: String?,
        onAdHandled: Runnable?
    ) {
        // When AdEligibility refuses, nothing runs, not even onAdHandled.
        if (AdEligibility.canShowAd()) {
            // Example: with frequency_range 0 and interstitialTerm naming a key whose remote value
            // is 0, term falls back to 3; a non-zero value for that key replaces it.
            var term = frequency
            interstitialTerm?.let {
                term = RemoteConfigHelper.getLong(it).let {
                    return@let if (it == 0L) frequency else it
                }
            }
            getInterstitialAd(activity, enableKey, AdStatusReporter(placementName), onAdHandled)
                ?.showWithFrequency(activity, term, placementName, onAdHandled)
        }
    }

    fun showInterstitialNow(
        activity: Activity,
        enableKey: String?,
        placementName: String?,
        onAdHandled: Runnable?
    ) {
        if (AdEligibility.canShowAd()) {
            getInterstitialAd(activity, enableKey, null, onAdHandled)
                ?.show(activity, placementName, onAdHandled)
        }
    }

    fun showRewardedAd(
        activity: Activity,
        enableKey: String?,
        placementName: String?,
        onRewarded: (Boolean) -> Unit
    ) {
        if (AdEligibility.canShowAd().not()) {
            return
        }

        // If no unit resolves, onRewarded receives purchaseIsActive, so a buyer counts as rewarded
        // and others do not.
        getRewardedAd(activity, enableKey, AdStatusReporter(placementName), onAdHandled = Runnable { onRewarded(CoreSharedPreferences.purchaseIsActive) })?.run {
            this.show(
                activity, placementName, onPaid = Runnable {
                    // Reward status is read before destroy is called on the ad.
                    val isRewarded = this.isUserRewarded()
                    this.destroy()
                    DebugLogger.log("REWARDED", "rewarded = $isRewarded")
                    onRewarded(isRewarded)
                })
        }
    }
}
