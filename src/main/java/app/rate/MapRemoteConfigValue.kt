/*
 * Serves one key of an in-memory map as a Remote Config value; a missing map or key yields an
 * empty string, 0 or false.
 */
package app.rate

import java.util.HashMap

class MapRemoteConfigValue(val map: HashMap<String, Any>?, val key: String) : com.google.firebase.remoteconfig.FirebaseRemoteConfigValue {
    override fun asString(): String = (map?.get(key) ?: "") as String
    override fun asLong(): Long = when (val value = map?.get(key)) {
        is Int -> value.toLong()
        is Long -> value
        else -> 0L
    }
    override fun asBoolean(): Boolean = (map?.get(key) ?: false) as Boolean
    override fun getSource(): Int = 1
}
