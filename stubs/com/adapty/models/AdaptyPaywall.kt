// Stand-in for the Adapty SDK (io.adapty:android-sdk / android-ui), not served here: called members
// only. It answers "not premium" unless a test calls Adapty.setTestPremium(true).
package com.adapty.models

class AdaptyPaywall internal constructor(val placementId: String, val locale: String?)
