/*
 * Serializes only the email entry, using an empty string when the key is absent.
 */
package app.rate

data class RemoteConfigUser(
    private val map: HashMap<String, Any>
) {
    fun toJson(): String {
        val email = if (map.containsKey("email")) map["email"] else ""
        return "{\"email\":\"$email\"}"
    }
}
