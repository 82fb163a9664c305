// Stand-in for the Adapty SDK (io.adapty:android-sdk / android-ui), not served here: called members
// only. It answers "not premium" unless a test calls Adapty.setTestPremium(true).
package com.adapty.ui.listeners

import android.content.Context
import com.adapty.ui.AdaptyUI

interface AdaptyUiEventListener {
    fun onActionPerformed(action: AdaptyUI.Action, context: Context)
}
