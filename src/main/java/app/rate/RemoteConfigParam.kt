/*
 * Renders one parameter as a member keyed by name, holding defaultValue and valueType.
 */
package app.rate

data class RemoteConfigParam(
    val name: String,
    val defaultValue: RemoteConfigDefaultValue,
    val valueType: String
) {
    fun toJson(): String = "\"$name\": {\"defaultValue\":${defaultValue.toJson()}, \"valueType\":\"$valueType\"}"
}
