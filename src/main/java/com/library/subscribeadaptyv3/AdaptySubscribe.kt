package com.library.subscribeadaptyv3

import adaptyview.AdaptyPaywallView
import analytics.getAnalytics
import android.content.Context
import androidx.annotation.Keep
import app.AppContext
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyProfile
import com.adapty.ui.AdaptyUI
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorCallback
import com.adapty.utils.ResultCallback
import com.adapty.utils.seconds
import java.util.Locale
import app.paywall.PaywallManager
import subscribeui.SubscribeUI
import subscription.SubscribeResult
import subscription.SubscriptionStatus
import app.rate.ViewUtils

@Keep
class AdaptySubscribe : PaywallManager<AdaptyPaywall>() {

    // Wraps an Adapty result into a SubscribeResult, mapping the success value first
    private fun <T, V> adapter(
        callback: (SubscribeResult<*>) -> Unit,
        mapper: (T) -> V
    ): ResultCallback<T> {
        return ResultCallback { result ->
            when (result) {
                is AdaptyResult.Success -> {
                    callback(
                        SubscribeResult.Success(mapper(result.value))
                    )
                }

                is AdaptyResult.Error -> {
                    // An Adapty failure reaches the caller as SubscribeResult.Error carrying the
                    // message, the error code's enum name and the underlying cause, so callers get
                    // a value in both outcomes.
                    val adaptyError = result.error
                    callback(
                        SubscribeResult.Error(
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
                adaptyError: AdaptyError
            ) {
            }
        }

        override fun invoke(firebaseInstanceId: String?) {
            // A null instance id is dropped without calling Adapty, so no integration identifier
            // is set for that run.
            if (firebaseInstanceId == null) return
            Adapty.setIntegrationIdentifier(
                "firebase_app_instance_id",
                firebaseInstanceId,
                ErrorCallback({ ignoreError(it) })
            )
        }
    }


    private class ProfileStatusMapper private constructor() : (AdaptyProfile) -> SubscriptionStatus {
        companion object {
            val instance = ProfileStatusMapper()
        }

        override fun invoke(profile: AdaptyProfile): SubscriptionStatus {
            return toSubscriptionStatus(profile)
        }

        /**
         * Premium is true only when the profile has a "premium" access level that is active; a
         * missing level counts as not premium.
         */
        private fun toSubscriptionStatus(profile: AdaptyProfile): SubscriptionStatus {
            return SubscriptionStatus(
                isPremium =
                    profile.accessLevels
                        .get("premium")
                        ?.isActive ?: false,
                userId = profile.customerUserId
            )
        }
    }

    private fun updateProfile() {
        getAnalytics(AppContext)
            .getFirebaseInstanceId()
            .addOnSuccessListener(FirebaseIdCallback.instance)
            .addOnFailureListener { it.printStackTrace() }
    }

    override fun init(context: Context, subscribeAppId: String) {
        val analytics = getAnalytics(AppContext)
        analytics.logEvent("adapty_configuration_started", null)
        Adapty.activate(context, AdaptyConfig.Builder(subscribeAppId).build())
        Adapty.setLogLevel(
            if (ViewUtils.isAppDebuggable(context)) AdaptyLogLevel.VERBOSE else AdaptyLogLevel.NONE
        )
        // Runs after activate so the Firebase id is sent to an already configured Adapty.
        updateProfile()
    }

    override fun onAdjustAdid(adid: String?) {
        // A null adid is ignored; errors from Adapty on a non-null id are swallowed by the empty
        // callback.
        if (adid == null) return
        Adapty.setIntegrationIdentifier(
            "adjust_device_id",
            adid,
            ErrorCallback({})
        )
    }

    override fun onAdjustAttributionChanged(attrs: Any) {
        Adapty.updateAttribution(
            attrs,
            "adjust",
            ErrorCallback({})
        )
    }

    override fun setPromoCode(context: Context, code: String): Boolean {
        // Promo codes are not applied here; the call always reports false.
        return false
    }

    override fun paywall(placementId: String, callback: (SubscribeResult<*>) -> Unit) {
        // The paywall is requested in the device's language code, for example "en" for an English
        // locale, and waits at most 20 seconds.
        Adapty.getPaywall(
            placementId,
            Locale.getDefault().language,
            loadTimeout = 20.seconds,
            callback = adapter(callback, PaywallMapper.instance)
        )
    }

    override fun paywallProduct(
        paywall: AdaptyPaywall,
        callback: (SubscribeResult<*>) -> Unit
    ) {
        Adapty.getPaywallProducts(
            paywall,
            adapter(callback, PaywallProductsMapper.instance)
        )
    }

    override fun userInfo(context: Context, callback: (SubscribeResult<*>) -> Unit) {
        Adapty.getProfile(adapter(callback, ProfileStatusMapper.instance))
    }

    fun adaptyViewConfig(
        paywall: AdaptyPaywall,
        callback: (adaptyViewConfig: SubscribeResult<*>) -> Unit
    ) {
        AdaptyUI.getViewConfiguration(
            paywall,
            20.seconds,
            adapter(callback, ViewConfigMapper.instance)
        )
    }

    override fun provideUI(placementId: String): SubscribeUI {
        // Each call builds a new view bound to this manager, whatever the placement id.
        return AdaptyPaywallView(this)
    }
}
