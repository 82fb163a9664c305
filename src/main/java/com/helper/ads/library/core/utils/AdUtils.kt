package com.helper.ads.library.core.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import ads.AdFormat
import o9.AppLovinAdManager

/**
 * The helper library's ad calls for the modules. The interstitial goes through the app's ad
 * manager (which gates it on the purchase state); [onAdHandled] always runs.
 */
object AdUtils {

    fun showInterstitial(activity: Activity, enableKey: String?, placementName: String?, onAdHandled: Runnable?) {
        // A new manager is made for each call, keyed by the interstitial id name.
        AppLovinAdManager("app_lovin_interstitial_id")
            .showInterstitialWithFrequency(activity, null, enableKey, placementName, onAdHandled)
    }

    fun showInterstitial(fragment: Fragment, enableKey: String?, placementName: String?, onAdHandled: Runnable?) {
        // A detached fragment has no activity. The callback still runs so the caller's flow
        // continues without an ad.
        val activity = fragment.activity
        if (activity != null) showInterstitial(activity, enableKey, placementName, onAdHandled)
        else onAdHandled?.run()
    }
}

/** Native ad slot of an activity; see [attachAd]. */
class NativeAdSlot(val activity: ComponentActivity) {

    /** No native ad is served, so the slot's container is hidden. */
    fun nativeAd(container: ViewGroup?, kind: AdFormat.Type, adKey: String?) {
        // The kind and key are ignored. A non-null container is always hidden.
        container?.visibility = View.GONE
    }
}

/** Runs [block] to place this activity's native ads. */
fun ComponentActivity.attachAd(block: NativeAdSlot.() -> Unit) {
    NativeAdSlot(this).block()
}
