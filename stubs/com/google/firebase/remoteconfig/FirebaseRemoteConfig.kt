// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves: there is no server, so a fetch completes at once and every key answers with the app's
// own defaults (set through setDefaultsAsync).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Values are kept as strings, as the real library keeps them. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /**
     * Never calls the listener, unlike the real one.
     */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {}

    /** Succeeds at once; false = no new values were activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getValue(key: String): FirebaseRemoteConfigValue = Value(defaults[key], if (defaults.containsKey(key)) 1 else 0)

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = defaults.mapValues { (_, value) -> Value(value, 1) }

    private class Value(private val value: String?, private val source: Int) : FirebaseRemoteConfigValue {
        override fun asString(): String = value ?: ""
        override fun asLong(): Long = value?.toLong() ?: 0L
        /**
         * Non-boolean text gives false here; the real one throws IllegalArgumentException.
         */
        override fun asBoolean(): Boolean = value?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")
        override fun getSource(): Int = source
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
