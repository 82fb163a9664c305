// Stand-in for Firebase Analytics KTX (com.google.firebase:firebase-analytics-ktx): Firebase.analytics
// and the logEvent { param(..) } builder over the in-memory FirebaseAnalytics.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics as mainAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = com.google.firebase.Firebase.mainAnalytics

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}

class ParametersBuilder {
    val bundle = Bundle()

    /**
     * Takes only Long; the real builder also takes String and Double.
     */
    fun param(key: String, value: Long) {
        bundle.putLong(key, value)
    }
}
