// Stand-in for the private ad helper library's network set-up (AdMost/AppLovin SDK init and
// purchase reporting): no ad network is served here, so each step completes at once.
package app.adconfig

import android.app.Activity
import billing.PurchaseData

class AdConfig {
    var isNetworkInitialized = false
        private set

    fun initAdMost(activity: Activity, onInitialized: () -> Unit) {
        isNetworkInitialized = true
        onInitialized()
    }

    fun tryNetworkInit(activity: Activity) {
        isNetworkInitialized = true
    }

    suspend fun awaitAdNetwork() {}

    fun onSubscription(purchaseData: PurchaseData, paywallId: String) {}
}
