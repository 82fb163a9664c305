package about.libs.serialization

import com.mikepenz.aboutlibraries.Libs
import kotlinx.serialization.json.Json
import java.io.Serializable

/**
 * Serializable form of [Libs] (AboutLibraries keeps its own one internal), holding the JSON written by
 * the library's serializer, so that a builder holding libs can travel as an intent extra.
 */
class SerializedLibs(val json: String) : Serializable

fun SerializedLibs.toLibs(): Libs = Json.decodeFromString(Libs.serializer(), json)

fun Libs.toSerializedLibs(): SerializedLibs = SerializedLibs(Json.encodeToString(Libs.serializer(), this))
