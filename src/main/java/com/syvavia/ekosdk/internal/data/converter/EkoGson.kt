package com.syvavia.ekosdk.internal.data.converter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.DateTime
import java.lang.reflect.Type

/**
 * The one Gson instance shared by the SDK: DTO parsing, event payloads and the JSON columns of
 * the database all go through it, so they agree on how dates are written.
 */
object EkoGson {

    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeAdapter())
            .create()
    }

    @JvmStatic
    fun get(): Gson = gson

    /**
     * Dates travel as ISO-8601 strings (written in UTC, read in the default zone), the same form
     * the date columns use; a JSON number is taken as epoch milliseconds.
     */
    private class DateTimeAdapter : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

        override fun serialize(
            src: DateTime?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return src?.let { JsonPrimitive(DateTimeTypeConverter.format(it)) } ?: JsonNull.INSTANCE
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): DateTime? {
            if (json == null || json.isJsonNull) {
                return null
            }
            val primitive = json as? JsonPrimitive
                ?: throw JsonParseException("Expected a date string but was $json")
            return try {
                if (primitive.isNumber) {
                    DateTime(primitive.asLong)
                } else {
                    val text = primitive.asString
                    if (text.isEmpty()) null else DateTimeTypeConverter.parse(text)
                }
            } catch (e: IllegalArgumentException) {
                throw JsonParseException("Cannot parse date $json", e)
            }
        }
    }
}
