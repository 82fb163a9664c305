package app.rate

/**
 * The helper library's own remote-config values, compared with the app's in the debug table of
 * RemoteConfigHelper. The library here brings none of its own.
 */
object CorelibUpdateCallback {
    /**
     * Never calls onUpdate, and always returns an empty map.
     */
    fun invoke(onUpdate: () -> Unit): Map<String, Any> = emptyMap()
}
