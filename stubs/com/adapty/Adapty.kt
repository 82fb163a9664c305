// Stand-in for the Adapty SDK (io.adapty:android-sdk / android-ui), not served here: called members
// only. It answers "not premium" unless a test calls Adapty.setTestPremium(true).
package com.adapty

import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorCallback
import com.adapty.utils.ResultCallback
import com.adapty.utils.TimeInterval

object Adapty {
    private var config: AdaptyConfig? = null
    private var premium = false
    private val integrationIds = mutableMapOf<String, String>()

    @JvmStatic
    var logLevel: AdaptyLogLevel = AdaptyLogLevel.NONE

    /** For tests only: sets whether the stand-in profile has an active "premium" access level. */
    @JvmStatic
    fun setTestPremium(active: Boolean) {
        premium = active
    }

    @JvmStatic
    fun activate(context: Context, config: AdaptyConfig) {
        this.config = config
    }

    @JvmStatic
    fun setIntegrationIdentifier(key: String, value: String, callback: ErrorCallback) {
        integrationIds[key] = value
        callback.onResult(notActivated())
    }

    @JvmStatic
    fun updateAttribution(attribution: Any, source: String, callback: ErrorCallback) {
        callback.onResult(notActivated())
    }

    @JvmStatic
    fun getPaywall(
        placementId: String,
        locale: String?,
        loadTimeout: TimeInterval,
        callback: ResultCallback<AdaptyPaywall>
    ) {
        // The timeout is ignored and nothing is loaded, unlike the real SDK, which fetches the
        // paywall from Adapty's servers.
        callback.onResult(answer { AdaptyPaywall(placementId, locale) })
    }

    @JvmStatic
    fun getPaywallProducts(paywall: AdaptyPaywall, callback: ResultCallback<List<AdaptyPaywallProduct>>) {
        // Once activated this always gives an empty list, unlike the real SDK, which loads the
        // paywall's products from the store.
        callback.onResult(answer { emptyList<AdaptyPaywallProduct>() })
    }

    @JvmStatic
    fun getProfile(callback: ResultCallback<AdaptyProfile>) {
        callback.onResult(answer {
            AdaptyProfile(
                customerUserId = null,
                accessLevels = if (premium) mapOf("premium" to AdaptyProfile.AccessLevel(true)) else emptyMap()
            )
        })
    }

    private fun notActivated(): AdaptyError? =
        if (config == null) AdaptyError("Adapty is not activated", AdaptyErrorCode.ADAPTY_NOT_INITIALIZED, null) else null

    internal fun <T> answer(value: () -> T): AdaptyResult<T> =
        notActivated()?.let { AdaptyResult.Error(it) } ?: AdaptyResult.Success(value())
}
