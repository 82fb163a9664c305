// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here
// serves: logged events are kept in memory, nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Collections

class FirebaseAnalytics private constructor() {

    /** Every logged event in order: its name and its parameters. */
    val events: MutableList<Pair<String, Bundle?>> = Collections.synchronizedList(mutableListOf())

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    /** The id of this app installation; the stand-in has a fixed one. */
    val appInstanceId: Task<String>
        get() = Tasks.forResult("stand-in-app-instance")

    companion object {
        private val instance = FirebaseAnalytics()

        // The context is ignored; the real getInstance uses it to reach the app.
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        /** The one instance, as the Firebase.analytics properties hand it out. */
        internal fun get(): FirebaseAnalytics = instance
    }
}
