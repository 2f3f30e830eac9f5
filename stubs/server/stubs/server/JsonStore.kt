// Stand-in for the data kept by the hospice backend (https://hospice.example), its asset storage and
// its identity server: one in-memory store of JSON records by collection, shared by all stand-ins.
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

/** A file kept by the asset storage stand-in. */
class Blob(val bytes: ByteArray, val contentType: String, val fileName: String)

class JsonStore {
    private val records = LinkedHashMap<String, LinkedHashMap<String, JsonObject>>()
    private val docs = HashMap<String, JsonElement>()
    private val blobs = HashMap<String, Blob>()

    /** Adds or replaces a record; a record without "id" gets a new one. Returns the stored record. */
    @Synchronized
    fun put(collection: String, record: JsonObject): JsonObject {
        if (!record.has("id") || record.get("id").isJsonNull) record.addProperty("id", newId())
        records.getOrPut(collection) { LinkedHashMap() }[record.get("id").asString] = record
        return record
    }

    fun put(collection: String, json: String): JsonObject = put(collection, JsonParser.parseString(json).asJsonObject)

    /** Puts any object (map, data class...) through Gson. */
    fun putObject(collection: String, value: Any): JsonObject = put(collection, gson.toJsonTree(value).asJsonObject)

    @Synchronized
    fun get(collection: String, id: String): JsonObject? = records[collection]?.get(id)

    @Synchronized
    fun list(collection: String): List<JsonObject> = records[collection]?.values?.toList() ?: emptyList()

    /** Merges the fields of [patch] into the record; with [create] a missing record is made. */
    @Synchronized
    fun update(collection: String, id: String, patch: JsonObject, create: Boolean = false): JsonObject? {
        val record = get(collection, id) ?: if (create) JsonObject().also { it.addProperty("id", id) } else return null
        for ((k, v) in patch.entrySet()) if (k != "id") record.add(k, v)
        return put(collection, record)
    }

    @Synchronized
    fun delete(collection: String, id: String): Boolean = records[collection]?.remove(id) != null

    /** Documents: one JSON value (form models, schemas, enum lists, settings) under a key. */
    @Synchronized
    fun putDoc(collection: String, key: String, value: JsonElement) { docs["$collection|$key"] = value }

    fun putDoc(collection: String, key: String, json: String) = putDoc(collection, key, JsonParser.parseString(json))

    /** Merges the fields of an object [value] into the object kept under the key, as [update] does for records; any other value replaces it. */
    @Synchronized
    fun mergeDoc(collection: String, key: String, value: JsonElement) {
        val kept = doc(collection, key)
        if (kept is JsonObject && value is JsonObject) value.entrySet().forEach { (k, v) -> kept.add(k, v) } else putDoc(collection, key, value)
    }

    @Synchronized
    fun doc(collection: String, key: String): JsonElement? = docs["$collection|$key"]

    @Synchronized
    fun putBlob(key: String, blob: Blob) { blobs[key] = blob }

    @Synchronized
    fun blob(key: String): Blob? = blobs[key]

    @Synchronized
    fun clear() { records.clear(); docs.clear(); blobs.clear() }

    companion object {
        val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
        fun newId(): String = UUID.randomUUID().toString()
    }
}
