/*
 * Implements the app's PaywallManager on top of the Adapty SDK. init activates Adapty with the
 * given key, turns on verbose SDK logging only for debuggable builds, and then links the analytics
 * app instance id to the Adapty profile. init is expected to run first, because it is where
 * Adapty.activate is called. Paywall, product, profile and view-configuration requests all go
 * through adapter, which maps each success value with a per-request mapper and turns every Adapty
 * result into a ResponseResult for the caller's callback. paywallProduct and adaptyViewConfig take
 * a paywall that an earlier paywall call returned. Adjust identifiers and attribution are
 * forwarded to Adapty, and their failures are ignored.
 */
package com.library.subscribeadaptyv3

import adaptyview.AdaptyPaywallView
import app.analytics.util.getAnalytics
import android.content.Context
import androidx.annotation.Keep
import app.core.AppContext
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.ui.AdaptyUI
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorCallback
import com.adapty.utils.ResultCallback
import com.adapty.utils.seconds
import java.util.Locale
import app.paywall.PaywallManager
import subscribe.SubscribeUI
import billing.ResponseResult
import billing.UserInfo
import app.rate.isAppDebuggable

@Keep
class AdaptySubscribe : PaywallManager() {

    // Wraps an Adapty result into a ResponseResult, mapping the success value first
    private fun <T, V> adapter(
        callback: (ResponseResult) -> Unit,
        mapper: (T) -> V
    ): ResultCallback<T> {
        // Adapty calls the returned callback, and each result leads to exactly one call of the
        // caller's callback. The mapper runs only on the success branch.
        return ResultCallback { result ->
            when (result) {
                is AdaptyResult.Success -> {
                    // For example, a profile whose "premium" access level is active reaches the
                    // caller as ResponseResult.Success(UserInfo(isPurchased = true, ...)).
                    callback(
                        ResponseResult.Success(mapper(result.value))
                    )
                }

                is AdaptyResult.Error -> {
                    // An Adapty failure reaches the caller as ResponseResult.Error carrying the
                    // message, the error code's enum name and the underlying cause, so callers get
                    // a value in both outcomes.
                    val adaptyError = result.error
                    callback(
                        ResponseResult.Error(
                            errorMessage = adaptyError.message,
                            errorCode = adaptyError.adaptyErrorCode.name,
                            error = adaptyError.cause
                        )
                    )
                }
            }
        }
    }

    // Passes the analytics app instance id to Adapty
    private class FirebaseIdCallback private constructor() : (String?) -> Unit {
        companion object {
            val instance = FirebaseIdCallback()
            private fun ignoreError(
                adaptyError: AdaptyError?
            ) {
            }
        }

        /**
         * When the analytics id is null, nothing is sent to Adapty. Otherwise the id is stored
         * under the "firebase_app_instance_id" key, and any error goes to ignoreError, which does
         * nothing with it.
         */
        override fun invoke(firebaseInstanceId: String?) {
            if (firebaseInstanceId == null) return
            Adapty.setIntegrationIdentifier(
                "firebase_app_instance_id",
                firebaseInstanceId,
                ErrorCallback({ ignoreError(it) })
            )
        }
    }


    private class ProfileStatusMapper private constructor() : (AdaptyProfile) -> UserInfo {
        companion object {
            val instance = ProfileStatusMapper()
        }

        override fun invoke(profile: AdaptyProfile): UserInfo {
            return toSubscriptionStatus(profile)
        }

        private fun toSubscriptionStatus(profile: AdaptyProfile): UserInfo {
            // isPurchased depends only on the "premium" access level. If that level is missing,
            // for example when accessLevels is empty, or it exists but is inactive, isPurchased is
            // false.
            return UserInfo(
                isPurchased =
                    profile.accessLevels
                        .get("premium")
                        ?.isActive ?: false,
                userId = profile.customerUserId
            )
        }
    }

    // The paywall, its products and its view configuration are passed on as Adapty gives them.
    private class PaywallMapper private constructor() : (AdaptyPaywall) -> AdaptyPaywall {
        companion object {
            val instance = PaywallMapper()
        }

        override fun invoke(paywall: AdaptyPaywall): AdaptyPaywall = paywall
    }

    private class PaywallProductsMapper private constructor() : (List<AdaptyPaywallProduct>) -> List<AdaptyPaywallProduct> {
        companion object {
            val instance = PaywallProductsMapper()
        }

        override fun invoke(products: List<AdaptyPaywallProduct>): List<AdaptyPaywallProduct> = products
    }

    private class ViewConfigMapper private constructor() : (AdaptyUI.LocalizedViewConfiguration) -> AdaptyUI.LocalizedViewConfiguration {
        companion object {
            val instance = ViewConfigMapper()
        }

        override fun invoke(config: AdaptyUI.LocalizedViewConfiguration): AdaptyUI.LocalizedViewConfiguration = config
    }

    /**
     * This runs asynchronously: the appInstanceId task completes later and passes the id to
     * FirebaseIdCallback. If the task fails, the stack trace is printed and the profile does not
     * get the identifier.
     */
    private fun updateProfile() {
        AppContext.getAnalytics()
            .appInstanceId
            .addOnSuccessListener(FirebaseIdCallback.instance)
            .addOnFailureListener { it.printStackTrace() }
    }

    override fun init(context: Context, subscribeAppId: String) {
        AppContext.getAnalytics().logEvent("adapty_configuration_started", null)
        Adapty.activate(context, AdaptyConfig.Builder(subscribeAppId).build())
        Adapty.logLevel =
            if (context.isAppDebuggable()) AdaptyLogLevel.VERBOSE else AdaptyLogLevel.NONE

        // This is called after Adapty.activate, so the integration identifier goes to an activated
        // SDK.
        updateProfile()
    }

    override fun onAdjustAdid(adid: String) {
        // Errors from Adapty are swallowed by the empty callback.
        Adapty.setIntegrationIdentifier(
            "adjust_device_id",
            adid,
            ErrorCallback({})
        )
    }

    override fun onAdjustAttributionChanged(attrs: Any?) {
        // A null attribution is ignored.
        Adapty.updateAttribution(
            attrs ?: return,
            "adjust",
            ErrorCallback({})
        )
    }

    fun setPromoCode(context: Context, code: String): Boolean {
        return false
    }

    /**
     * The paywall is requested in the device's language code, for example "en" for an English
     * locale, and the call waits up to 20 seconds. The callback gets the AdaptyPaywall unchanged,
     * or ResponseResult.Error.
     */
    override fun paywall(placementId: String, callback: (Any?) -> Unit) {
        Adapty.getPaywall(
            placementId,
            Locale.getDefault().language,
            loadTimeout = 20.seconds,
            callback = adapter(callback, PaywallMapper.instance)
        )
    }

    override fun paywallProduct(
        paywall: Any?,
        callback: (Any?) -> Unit
    ) {
        // The paywall argument must be an AdaptyPaywall, such as the value returned by paywall.
        // Any other value, including null, makes this cast throw.
        Adapty.getPaywallProducts(
            paywall as AdaptyPaywall,
            adapter(callback, PaywallProductsMapper.instance)
        )
    }

    override fun userInfo(context: Context, callback: (ResponseResult) -> Unit) {
        // The caller receives a UserInfo built by ProfileStatusMapper, or ResponseResult.Error.
        Adapty.getProfile(adapter(callback, ProfileStatusMapper.instance))
    }

    fun adaptyViewConfig(
        paywall: AdaptyPaywall,
        callback: (adaptyViewConfig: ResponseResult) -> Unit
    ) {
        // This uses the same 20-second timeout as paywall, and the configuration comes back
        // unchanged inside ResponseResult.Success.
        AdaptyUI.getViewConfiguration(
            paywall,
            20.seconds,
            adapter(callback, ViewConfigMapper.instance)
        )
    }

    override fun provideUI(placementId: String): SubscribeUI {
        // Each call creates a new view that is bound to this manager.
        return AdaptyPaywallView(this)
    }
}
