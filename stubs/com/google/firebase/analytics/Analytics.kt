// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): the Firebase.analytics
// property, handing out the in-memory FirebaseAnalytics.
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.get()
