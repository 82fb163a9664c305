/*
 * Builds JSON by joining strings. Each parameter adds its own name-keyed member inside
 * "parameters", and the version's JSON follows.
 */
package app.rate

data class RemoteConfigModel(
    val parameters: List<RemoteConfigParam>,
    val version: RemoteConfigVersion
) {
    fun toJson(): String = buildString {
        append("{\"parameters\":{")
        append(parameters.joinToString(",") { it.toJson() })
        append("}, \"version\":")
        append(version.toJson())
        append("}")
    }
}
