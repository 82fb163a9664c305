/*
 * Implements SubscribeUI for Adapty. preload fetches a placement's paywall and products through
 * manager ahead of time. show fetches them again, waits for the view configuration, builds the
 * paywall view and hands it to onShown. It then stays suspended until the paywall reports a Close
 * action, so the caller resumes only after the user closes it.
 */
package adaptyview

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import billing.ResponseResult
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.AdaptyUI
import com.adapty.ui.listeners.AdaptyUiEventListener
import com.library.subscribeadaptyv3.AdaptySubscribe
import kotlinx.coroutines.suspendCancellableCoroutine
import subscribe.SubscribeUI
import kotlin.coroutines.resume

/**
 * The Adapty paywall screen of a placement: paywall, products and view configuration from
 * [manager], the view from AdaptyUI; [show] returns when the user closes it.
 */
class AdaptyPaywallView(private val manager: AdaptySubscribe) : SubscribeUI {

    override suspend fun preload(placementId: String) {
        // The cast throws ClassCastException if manager returns anything other than an
        // AdaptyPaywall.
        val paywall = manager.getPaywall(placementId) as AdaptyPaywall
        manager.getProducts(placementId, paywall)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun show(
        activity: ComponentActivity,
        placementId: String,
        tag: String,
        onShown: (View?) -> Unit
    ) {
        val paywall = manager.getPaywall(placementId) as AdaptyPaywall
        // The cast is unchecked, so the element type of the list is not verified here.
        val products = manager.getProducts(placementId, paywall) as List<AdaptyPaywallProduct>?
        val configResult = suspendCancellableCoroutine { continuation ->
            manager.adaptyViewConfig(paywall) { if (continuation.isActive) continuation.resume(it) }
        }
        // Any result other than Success throws ClassCastException here, so a failed configuration
        // ends show with an exception.
        val viewConfig = (configResult as ResponseResult.Success).value as AdaptyUI.LocalizedViewConfiguration
        suspendCancellableCoroutine { continuation ->
            val listener = object : AdaptyUiEventListener {
                override fun onActionPerformed(action: AdaptyUI.Action, context: Context) {
                    // Only Close resumes show, and other actions leave it suspended; the isActive
                    // check stops a second Close from resuming twice, which would throw.
                    if (action is AdaptyUI.Action.Close && continuation.isActive) continuation.resume(Unit)
                }
            }
            // Called inside the suspension, so the view is handed over before show waits for
            // Close.
            onShown(AdaptyUI.getPaywallView(activity, viewConfig, products, listener))
        }
    }
}
