// Stand-in for the Adapty SDK (io.adapty:android-sdk / android-ui), not served here: called members
// only. It answers "not premium" unless a test calls Adapty.setTestPremium(true).
package com.adapty.utils

import com.adapty.errors.AdaptyError

fun interface ErrorCallback {
    fun onResult(error: AdaptyError?)
}

fun interface ResultCallback<T> {
    fun onResult(result: AdaptyResult<T>)
}
