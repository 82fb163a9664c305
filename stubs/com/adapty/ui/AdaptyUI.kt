// Stand-in for the Adapty SDK (io.adapty:android-sdk / android-ui), not served here: called members
// only. It answers "not premium" unless a test calls Adapty.setTestPremium(true).
// The paywall view it builds is a plain stand-in screen whose only action is close.
package com.adapty.ui

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.listeners.AdaptyUiEventListener
import com.adapty.utils.ResultCallback
import com.adapty.utils.TimeInterval

object AdaptyUI {

    class LocalizedViewConfiguration internal constructor(val paywall: AdaptyPaywall)

    sealed class Action {
        object Close : Action()
    }

    @JvmStatic
    fun getViewConfiguration(
        paywall: AdaptyPaywall,
        loadTimeout: TimeInterval,
        callback: ResultCallback<LocalizedViewConfiguration>
    ) {
        callback.onResult(Adapty.answer { LocalizedViewConfiguration(paywall) })
    }

    @JvmStatic
    fun getPaywallView(
        activity: Activity,
        viewConfiguration: LocalizedViewConfiguration,
        products: List<AdaptyPaywallProduct>?,
        eventListener: AdaptyUiEventListener
    ): View = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        isClickable = true
        addView(TextView(activity).apply {
            text = "Paywall stand-in: " + viewConfiguration.paywall.placementId
            gravity = Gravity.CENTER
        })
        addView(Button(activity).apply {
            text = "Close"
            setOnClickListener { eventListener.onActionPerformed(Action.Close, activity) }
        })
    }
}
