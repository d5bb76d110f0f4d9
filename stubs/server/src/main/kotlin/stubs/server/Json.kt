// Stand-in back end: small JSON helpers shared by the routes.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.bson.types.ObjectId
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicLong

private val lastMillis = AtomicLong()

/** The time now, to the millisecond, never the same twice: what is made later sorts later. */
fun now(): String = Instant.ofEpochMilli(lastMillis.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }).toString()

fun later(seconds: Long): String = Instant.now().plusSeconds(seconds).truncatedTo(ChronoUnit.MILLIS).toString()

fun newId(): String = ObjectId().toHexString()

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (key, value) -> add(key, json(value)) }
}

fun json(value: Any?): JsonElement? = when (value) {
    null -> null
    is JsonElement -> value
    is String -> com.google.gson.JsonPrimitive(value)
    is Number -> com.google.gson.JsonPrimitive(value)
    is Boolean -> com.google.gson.JsonPrimitive(value)
    is Iterable<*> -> JsonArray().also { array -> value.forEach { array.add(json(it)) } }
    else -> throw IllegalArgumentException("not JSON: $value")
}

fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

/** Copies the fields of [from] that are present onto this object and stamps updatedAt. */
fun JsonObject.merge(from: JsonObject, vararg names: String): JsonObject {
    names.filter { from.has(it) }.forEach { add(it, from.get(it)) }
    addProperty("updatedAt", now())
    return this
}

/**
 * One page of [items]: the first page takes [limit] items, a next page the offset and size its
 * token carries ("offset:limit").
 */
fun <T> pageOf(items: List<T>, limit: Int?, token: String?, defaultLimit: Int = 20): Pair<List<T>, JsonObject> {
    val offset = token?.substringBefore(':')?.toIntOrNull() ?: 0
    val size = token?.substringAfter(':', "")?.toIntOrNull() ?: limit ?: defaultLimit
    val page = items.drop(offset).take(size)
    val next = if (offset + size < items.size) "${offset + size}:$size" else null
    val previous = if (offset > 0) "${maxOf(0, offset - size)}:$size" else null
    return page to obj("next" to next, "previous" to previous)
}
