/*
 * Fetches paywalls and products through the subclass's callback methods, caches them per
 * placement, and shows a subscription screen over an activity's decor view. getPaywall and
 * getProducts turn the callback APIs into suspend calls through sendRequest and keep non-null
 * results in per-placement maps. showUI adds a container with a loading view and launches a
 * lifecycle coroutine that registers a back callback, starts a timeout and asks the cached
 * SubscribeUI to show. One ShowState object is shared by the back callback, the timeout, the
 * success callback and the dismiss callback. When the job ends, the container is removed, the
 * outcome is logged and the caller's onDismiss runs.
 */
package app.paywall

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import app.rate.RemoteConfigHelper
import billing.PurchaseData
import billing.ResponseResult
import billing.UserInfo
import com.android.billingclient.api.ProductDetails
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.CoreSharedPreferences
import core.R
import subscribe.SubscribeUI
import app.adconfig.AdConfigProvider
import app.ads.AdLoaderFactory
import app.ads.FirstAdLoader
import app.ads.AdManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

abstract class PaywallManager {

    /**
     * Cancellation cause for the close button and the timeout; the completion handler in showUI
     * logs it as a timeout rather than a failure.
     */
    class PaywallCancellation : CancellationException()

    /**
     * Entries are added only for non-null results, so a null answer is requested again on the next
     * call.
     */
    private val _paywallInMemoryMap: MutableMap<String, Any> = mutableMapOf()
    private val _productInMemoryMap: MutableMap<String, List<Any>> = mutableMapOf()
    private val _subscribeUIInMemoryMap: MutableMap<String, SubscribeUI> = mutableMapOf()
    /**
     * No-op default, so onPurchaseSuccess can run before any listener is set.
     */
    private var _purchaseListener: (ProductDetails) -> Unit = {}

    abstract fun init(context: Context, key: String)

    abstract fun onAdjustAdid(adid: String)

    abstract fun onAdjustAttributionChanged(attribution: Any?)

    abstract fun provideUI(placementId: String): SubscribeUI

    /**
     * Returns null when the decor view is not a FrameLayout; the container is inflated unattached,
     * and showUI adds it to the decor view later.
     */
    fun createContainer(activity: ComponentActivity): FrameLayout? {
        val parent = activity.window.decorView.takeIf { it is FrameLayout } as? FrameLayout
        return parent?.let {
            activity.layoutInflater.inflate(R.layout.view_subscribe_container, it, false) as FrameLayout
        }
    }

    /**
     * The layout comes from a theme attribute, so the theme must already carry SubscribeStyle,
     * which showUI applies first; returns null when parent is null.
     */
    fun inflateLoadingView(activity: ComponentActivity, parent: FrameLayout?): View? {
        val theme = activity.theme
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.subscribeLoading_layout, typedValue, true)
        return parent?.run {
            val layout = typedValue.resourceId
            LayoutInflater.from(context).inflate(layout, parent, false)
        }
    }

    fun getSubscribeUI(placementId: String): SubscribeUI {
        // provideUI runs once per placement until one of the clear methods empties this map.
        return _subscribeUIInMemoryMap.getOrPut(placementId) { provideUI(placementId) }
    }

    /**
     * Calls provideUI directly, so the preloaded instance is not stored in the UI map; any
     * exception is swallowed by PlacementExceptionHandler.
     */
    fun cachePlacement(placementId: String) {
        val exceptionHandler = PlacementExceptionHandler()
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch(exceptionHandler) {
            provideUI(placementId).preload(placementId)
        }
    }

    fun clearInMemoryCache() {
        _paywallInMemoryMap.clear()
        _productInMemoryMap.clear()
        _subscribeUIInMemoryMap.clear()
    }

    /**
     * Drops only the UI instances and keeps the paywall and product caches.
     */
    fun clearUIMemoryCache() {
        _subscribeUIInMemoryMap.clear()
    }

    abstract fun paywall(placementId: String, callback: (Any?) -> Unit)

    /** Runs one backend request and suspends until its callback answers. */
    private suspend fun sendRequest(request: (PaywallManager, (Any?) -> Unit) -> Unit): Any? =
        suspendCancellableCoroutine { continuation ->
            request(this) { if (continuation.isActive) continuation.resume(it) }
        }

    suspend fun getPaywall(placementId: String): Any? {
        return _paywallInMemoryMap[placementId]
            ?: (sendRequest(PaywallRequest(placementId)::requestPaywall) as ResponseResult.Success).value?.also {
                _paywallInMemoryMap[placementId] = it
            }
    }

    abstract fun paywallProduct(paywall: Any?, callback: (Any?) -> Unit)

    suspend fun getProducts(placementId: String, paywall: Any?): List<Any>? {
        // Keyed by placementId, not by paywall: a later call for the same placement returns the
        // first cached list whatever paywall is passed.
        return _productInMemoryMap[placementId]
            ?: ((sendRequest(ProductRequest(paywall)::requestProduct) as ResponseResult.Success).value as List<Any>?)?.also {
                _productInMemoryMap[placementId] = it
            }
    }

    abstract fun userInfo(context: Context, callback: (ResponseResult) -> Unit)

    fun getUserInfo(context: Context, callback: (ResponseResult) -> Unit) {
        // Purchase state is stored before the caller's callback runs, and the callback receives
        // both success and error results.
        userInfo(context) {
            when (it) {
                is ResponseResult.Success -> {
                    updateUserInfo(context, it.value as UserInfo)
                }

                is ResponseResult.Error -> {
                }
            }
            callback.invoke(it)
        }
    }

    fun onPurchaseSuccess(context: Context, details: ProductDetails, purchaseData: PurchaseData, paywallId: String?) {
        // A null paywallId is passed on as an empty string.
        AdConfigProvider.get().onSubscription(purchaseData, paywallId.orEmpty())
        _purchaseListener.invoke(details)
    }

    fun setPurchaseListener(listener: (ProductDetails) -> Unit) {
        _purchaseListener = listener
    }

    /**
     * Mutable state shared by one showUI call: isShown is set by OnShowSuccessCallback and reset
     * at completion, toastShown is set by the first back press, and job is assigned right after
     * launch.
     */
    private class ShowState {
        var isShown: Boolean = false
        var toastShown: Boolean = false
        var job: Job? = null
    }

    private class BackPressCallback(private val state: ShowState, private val activity: ComponentActivity) : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            // Acts only while the show job is active. Before the UI appears, the first back press
            // shows a toast and the second cancels. Once the UI is shown, any back press cancels
            // at once, with a plain cancellation that logs nothing.
            state.job?.takeIf { it.isActive }?.run {
                if (!state.isShown && !state.toastShown) {
                    Toast.makeText(activity, R.string.library_core_paywall_double_back_pressed, Toast.LENGTH_SHORT).show()
                    state.toastShown = true
                } else {
                    state.job?.cancel()
                }
            }
        }
    }

    private class ShowUICoroutine(
        private val loadingView: View?,
        private val manager: PaywallManager,
        private val placementId: String,
        private val activity: ComponentActivity,
        private val tag: String,
        private val onDismiss: (Boolean) -> Unit,
        private val backCallback: BackPressCallback,
        private val state: ShowState,
        private val layout: FrameLayout?
    ) {
        /**
         * Once show returns, onDismiss(false) cancels the whole job, which also stops both child
         * coroutines.
         */
        suspend fun execute(scope: CoroutineScope) {
            // The close button on the loading view passes true, so this exit is logged as a
            // timeout.
            loadingView?.findViewById<View>(R.id.close)?.setOnClickListener {
                onDismiss.invoke(true)
            }
            // Launched as children of the show job, so cancelling the job cancels them too.
            scope.launch { registerBackCallback() }
            scope.launch { showTimeout() }
            manager.getSubscribeUI(placementId)
                .show(activity, placementId, tag, OnShowSuccessCallback(loadingView, state, layout)::onShown)
            onDismiss.invoke(false)
        }

        private suspend fun registerBackCallback() {
            activity.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                // Added without a lifecycle owner, so the callback stays registered; the
                // completion handler only disables it.
                activity.onBackPressedDispatcher.addCallback(backCallback)
            }
        }

        private suspend fun showTimeout() {
            // Remote config value is in seconds; 5 seconds when it is not positive
            val timeout = (RemoteConfigHelper.getLong("paywall_loading_timeout").takeIf { it > 0 } ?: 5L).times(1000)
            delay(timeout)
            // If the UI is already visible, the timeout ends without dismissing.
            if (!state.isShown) {
                onDismiss.invoke(true)
            }
        }
    }

    fun showUI(
        activity: ComponentActivity,
        placementId: String,
        tag: String,
        onDismiss: (() -> Unit)?
    ) {
        Firebase.analytics.logEvent("ADAPTY_SHOW_REQUEST", null)
        // Passing false for force keeps attributes the activity theme already defines.
        activity.theme.applyStyle(R.style.SubscribeStyle, false)
        val parent = createContainer(activity)
        val loadingView = inflateLoadingView(activity, parent)
        // Index 0 places the loading view below the container's other children.
        parent?.addView(loadingView, 0)
        val decorView = activity.window.decorView
        parent?.let { (decorView as? FrameLayout)?.addView(it) }
        val state = ShowState()
        val backCallback = BackPressCallback(state, activity)
        val exceptionHandler = ShowExceptionHandler()
        // lifecycleScope cancels the job when the activity is destroyed. The handler only absorbs
        // uncaught exceptions; the completion handler below still receives them.
        val job = activity.lifecycleScope.launch(exceptionHandler) {
            ShowUICoroutine(
                loadingView, this@PaywallManager, placementId, activity, tag, DismissCallback(state),
                backCallback, state, parent
            ).execute(this)
        }
        // Set after launch, so the back and dismiss callbacks see a null job until this line runs
        // and do nothing until then.
        state.job = job
        job.invokeOnCompletion {
            (parent ?: decorView.findViewById<FrameLayout>(R.id.container))
                ?.run {
                    (this.parent as? FrameLayout)?.removeView(this)
                }
            if (it != null) {
                // PaywallCancellation must be tested first because it is itself a
                // CancellationException; an ordinary cancellation logs nothing.
                when (it) {
                    is PaywallCancellation -> {
                        Firebase.analytics.logEvent("ADAPTY_SHOW_TIMEOUT", null)
                    }

                    !is CancellationException -> {
                        Firebase.analytics.logEvent("ADAPTY_SHOW_FAIL", null)
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
            // Stops the still-registered callback from intercepting later back presses.
            backCallback.isEnabled = false
            onDismiss?.invoke()
            state.isShown = false
        }
    }

    private class OnShowSuccessCallback(val loadingView: View?, val state: ShowState, val layout: FrameLayout?) {
        /**
         * Replaces the loading view with the shown view at index 0 and marks the show as visible,
         * which turns off the timeout dismissal and the back-press toast.
         */
        fun onShown(view: View?) {
            view?.let { layout?.addView(it, 0) }
            loadingView?.let { layout?.removeView(it) }
            Firebase.analytics.logEvent("ADAPTY_SHOW_SUCCESS", null)
            state.isShown = true
        }
    }

    fun updateUserInfo(context: Context, userInfo: UserInfo) {
        // The purchase flag is always stored; the ad loaders and the ad manager are updated only
        // when it is true.
        CoreSharedPreferences.setPurchaseState(context, userInfo.isPurchased)
        if (userInfo.isPurchased) {
            CoreSharedPreferences.tryInit(context)
            FirstAdLoader.setAdsEnabled(context, false)
            AdLoaderFactory.update(context, false)
            AdManager.getInstance().setAdEnable(8, true)
            AdManager.getInstance().updateConfigEnable()
        }

    }

    private class PlacementExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // ignore exception
        }
    }

    private class ShowExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Swallows the exception; the job still completes with it, so showUI logs a failure.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // ignore exception
        }
    }

    /**
     * Binds the placement so the call matches sendRequest's request signature.
     */
    private class PaywallRequest(private val placementId: String) {
        fun requestPaywall(manager: PaywallManager, callback: (Any?) -> Unit) {
            manager.paywall(placementId, callback)
        }
    }

    /**
     * Binds the paywall so the call matches sendRequest's request signature.
     */
    private class ProductRequest(private val paywall: Any?) {
        fun requestProduct(manager: PaywallManager, callback: (Any?) -> Unit) {
            manager.paywallProduct(paywall, callback)
        }
    }

    private class DismissCallback(private val state: ShowState) : (Boolean) -> Unit {
        /**
         * Does nothing when the job is null or finished. true cancels with PaywallCancellation
         * (logged as a timeout), and false cancels plainly.
         */
        override fun invoke(isClose: Boolean) {
            state.job?.takeIf { it.isActive }?.run {
                if (isClose) {
                    cancel(PaywallCancellation())
                } else {
                    cancel()
                }
            }
        }
    }
}
