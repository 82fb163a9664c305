/*
 * Converts AboutLibraries' Libs to and from a JSON string kept in a java.io.Serializable holder.
 * toSerializedLibs builds a root object with a "libraries" array, one object per Library from
 * toJson, and a top-level "licenses" list. toLibs parses that root and rebuilds each Library with
 * toLibrary. toJson and toLibrary must use the same keys, because string and decode read with
 * getValue, which throws NoSuchElementException when a key is missing.
 */
package about.libs.serialization

import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.entity.Developer
import com.mikepenz.aboutlibraries.entity.Funding
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.entity.Organization
import com.mikepenz.aboutlibraries.entity.Scm
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.Serializable

/**
 * Serializable form of [Libs] (AboutLibraries keeps its own one internal), holding the libs as JSON,
 * so that a builder holding libs can travel as an intent extra. The entities' own serializers write
 * developers, organisation, scm, licences and funding; the immutable lists and sets of [Libs] and
 * [Library] have no serializer, so those two are written field by field.
 */
class SerializedLibs(val json: String) : Serializable

fun SerializedLibs.toLibs(): Libs {
    // Throws if the text is not a JSON object or lacks "libraries" or "licenses"; the licence list
    // becomes a set, so equal licences collapse into one.
    val root = Json.parseToJsonElement(json).jsonObject
    return Libs(
        root.getValue("libraries").jsonArray.map { it.jsonObject.toLibrary() }.toImmutableList(),
        root.decode("licenses", ListSerializer(License.serializer())).toImmutableSet()
    )
}

fun Libs.toSerializedLibs(): SerializedLibs = SerializedLibs(buildJsonObject {
    put("libraries", JsonArray(libraries.map { it.toJson() }))
    // The set is turned into a list because ListSerializer takes a List; the written order is the
    // set's iteration order.
    put("licenses", Json.encodeToJsonElement(ListSerializer(License.serializer()), licenses.toList()))
}.toString())

private fun Library.toJson(): JsonObject = buildJsonObject {
    // For a null value JsonPrimitive gives JsonNull, which string() reads back as null, so the
    // nullable fields survive the round trip.
    put("uniqueId", JsonPrimitive(uniqueId))
    put("artifactVersion", JsonPrimitive(artifactVersion))
    put("name", JsonPrimitive(name))
    put("description", JsonPrimitive(description))
    put("website", JsonPrimitive(website))
    put("developers", Json.encodeToJsonElement(ListSerializer(Developer.serializer()), developers))
    put("organization", Json.encodeToJsonElement(Organization.serializer().nullable, organization))
    put("scm", Json.encodeToJsonElement(Scm.serializer().nullable, scm))
    put("licenses", Json.encodeToJsonElement(ListSerializer(License.serializer()), licenses.toList()))
    put("funding", Json.encodeToJsonElement(ListSerializer(Funding.serializer()), funding.toList()))
    put("tag", JsonPrimitive(tag))
}

/**
 * Arguments are positional and follow the Library constructor's order; uniqueId and name are
 * forced with !!, so a JSON null there throws NullPointerException.
 */
private fun JsonObject.toLibrary(): Library = Library(
    string("uniqueId")!!,
    string("artifactVersion"),
    string("name")!!,
    string("description"),
    string("website"),
    decode("developers", ListSerializer(Developer.serializer())).toImmutableList(),
    decode("organization", Organization.serializer().nullable),
    decode("scm", Scm.serializer().nullable),
    decode("licenses", ListSerializer(License.serializer())).toImmutableSet(),
    decode("funding", ListSerializer(Funding.serializer())).toImmutableSet(),
    string("tag")
)

/**
 * contentOrNull gives null for JsonNull; jsonPrimitive throws if the value under the key is an
 * object or an array.
 */
private fun JsonObject.string(key: String): String? = getValue(key).jsonPrimitive.contentOrNull

/**
 * Uses the default Json configuration, so an unknown key inside an entity's object fails with a
 * SerializationException.
 */
private fun <T> JsonObject.decode(key: String, serializer: KSerializer<T>): T =
    Json.decodeFromJsonElement(serializer, getValue(key))
