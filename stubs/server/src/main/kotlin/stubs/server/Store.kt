// Stand-in back end's in-memory store: documents (JSON objects) by collection and id.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

class Store {

    private val collections = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()

    private fun collection(name: String) = collections.getOrPut(name) { java.util.Collections.synchronizedMap(LinkedHashMap()) }

    fun put(name: String, id: String, doc: JsonObject): JsonObject {
        collection(name)[id] = doc
        return doc
    }

    fun get(name: String, id: String): JsonObject? = collection(name)[id]

    fun all(name: String): List<JsonObject> = synchronized(collection(name)) { collection(name).values.toList() }

    fun remove(name: String, id: String): JsonObject? = collection(name).remove(id)
}

fun List<JsonObject>.toJsonArray(): JsonArray = JsonArray().also { array -> forEach { array.add(it) } }
