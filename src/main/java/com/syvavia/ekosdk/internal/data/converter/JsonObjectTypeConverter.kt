/*
 * Keeps a Gson JsonObject column as its JSON text and parses it back through EkoGson; null passes
 * through untouched in both directions.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.google.gson.JsonObject

class JsonObjectTypeConverter {

    @TypeConverter
    fun jsonObjectToString(jsonObject: JsonObject?): String? {
        return jsonObject?.let { EkoGson.get().toJson(it) }
    }

    @TypeConverter
    fun stringToJsonObject(value: String?): JsonObject? {
        return value?.let { EkoGson.get().fromJson(it, JsonObject::class.java) }
    }
}
