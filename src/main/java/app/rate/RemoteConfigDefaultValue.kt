package app.rate

/** A parameter's default value in the remote-config template JSON: {"value":"..."}. */
data class RemoteConfigDefaultValue(val value: String) {
    /**
     * value must contain no quote or backslash, since it is inserted into the JSON unescaped.
     */
    fun toJson(): String = "{\"value\":\"$value\"}"
}
