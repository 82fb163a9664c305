// Stand-in for the Adapty SDK (io.adapty:android-sdk / android-ui), not served here: called members
// only. It answers "not premium" unless a test calls Adapty.setTestPremium(true).
package com.adapty.models

class AdaptyProfile internal constructor(
    val customerUserId: String?,
    val accessLevels: Map<String, AccessLevel>
) {
    class AccessLevel internal constructor(val isActive: Boolean)
}
