// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): real-time update
// listener types (the stand-in sends no updates).
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

class ConfigUpdate(val updatedKeys: Set<String>)

class FirebaseRemoteConfigException(message: String) : FirebaseException(message)
