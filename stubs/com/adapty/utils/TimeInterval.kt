// Stand-in for the Adapty SDK (io.adapty:android-sdk / android-ui), not served here: called members
// only. It answers "not premium" unless a test calls Adapty.setTestPremium(true).
package com.adapty.utils

class TimeInterval internal constructor(val millis: Long)

val Int.seconds: TimeInterval
    get() = TimeInterval(this * 1000L)
