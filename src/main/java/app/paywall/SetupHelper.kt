package app.paywall

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.rate.RemoteConfigHelper
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.library.subscribeadaptyv3.AdaptySubscribe

/**
 * Set-up after the splash: starts the subscription manager and refreshes the purchase state;
 * after the onboarding it shows the paywall on the next screen.
 */
class SetupHelper private constructor() : Application.ActivityLifecycleCallbacks {

    var manager: PaywallManager? = null
        private set
    private var placement: String? = null
    private var interstitialShown = false
    private var paywallPending = false
    private var currentActivity: Activity? = null
    private var pendingFrom: Activity? = null
    private var registeredApp: Application? = null

    /** Called by the splash once consent and remote config are done. */
    fun setup(activity: Activity) {
        // Registers the callbacks once per Application, so repeated setup calls add no duplicates.
        if (registeredApp !== activity.application) {
            activity.application.registerActivityLifecycleCallbacks(this)
            registeredApp = activity.application
        }
        currentActivity = activity
        // Created once, and only when remote config enables it; while null, showPaywall does
        // nothing.
        if (manager == null && RemoteConfigHelper.getBoolean("subscribe_enable")) {
            val subscribe = AdaptySubscribe()
            subscribe.init(activity.applicationContext, RemoteConfigHelper.getString("subscribe_api_key"))
            manager = subscribe
        }
        // Refreshes the purchase state on every setup; the result is ignored here.
        manager?.getUserInfo(activity.applicationContext) {}
    }

    /** The onboarding's placement name, used as the paywall's tag. */
    fun setPlacement(placement: String) {
        this.placement = placement
    }

    /**
     * Called when the onboarding ends: the paywall then shows on the next screen, unless an
     * interstitial was just shown and "show_paywall_after_tutor_inters" is off.
     */
    fun setInterstitialShown(shown: Boolean) {
        interstitialShown = shown
        // Example: shown=true with the flag off gives no paywall; shown=false always leaves it
        // pending.
        paywallPending = !shown || RemoteConfigHelper.getBoolean("show_paywall_after_tutor_inters")
        // Remembers the onboarding screen, so the paywall waits for the next resumed activity, not
        // that screen resuming again.
        pendingFrom = currentActivity
    }

    private fun showPaywall(activity: ComponentActivity) {
        val paywallManager = manager ?: return
        // No paywall once a purchase is active.
        if (CoreSharedPreferences.purchaseIsActive) return
        paywallManager.showUI(
            activity,
            RemoteConfigHelper.getString("adapty_paywall_id"),
            placement ?: "onboarding",
            null
        )
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        // Only a ComponentActivity can host the paywall; other resumed activities leave it
        // pending.
        if (paywallPending && activity !== pendingFrom && activity is ComponentActivity) {
            // Cleared before showing, so one onboarding end gives at most one paywall attempt.
            paywallPending = false
            pendingFrom = null
            showPaywall(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Drops the reference, so a destroyed activity is not held.
        if (currentActivity === activity) currentActivity = null
        // Once pendingFrom is null, any resumed ComponentActivity qualifies.
        if (pendingFrom === activity) pendingFrom = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /**
         * One instance per process, created on the first getInstance call.
         */
        private val helper by lazy { SetupHelper() }

        @JvmStatic
        fun getInstance(): SetupHelper = helper
    }
}
