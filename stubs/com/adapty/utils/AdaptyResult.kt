// Stand-in for the Adapty SDK (io.adapty:android-sdk / android-ui), not served here: called members
// only. It answers "not premium" unless a test calls Adapty.setTestPremium(true).
package com.adapty.utils

import com.adapty.errors.AdaptyError

sealed class AdaptyResult<out T> {
    class Success<T>(val value: T) : AdaptyResult<T>()
    class Error(val error: AdaptyError) : AdaptyResult<Nothing>()
}
