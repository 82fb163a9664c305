// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): fetch settings (kept,
// unused: the stand-in never fetches).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings(val fetchTimeoutInSeconds: Long, val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var fetchTimeoutInSeconds: Long = 60
        var minimumFetchIntervalInSeconds: Long = 43200

        fun build() = FirebaseRemoteConfigSettings(fetchTimeoutInSeconds, minimumFetchIntervalInSeconds)
    }
}
