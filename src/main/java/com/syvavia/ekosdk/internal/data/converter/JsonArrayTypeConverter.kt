/*
 * Keeps a Gson JsonArray column as its JSON text and parses it back through EkoGson; nulls pass
 * through untouched, whatever the method names say.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.google.gson.JsonArray

class JsonArrayTypeConverter {

    @TypeConverter
    fun jsonObjectToString(jsonArray: JsonArray?): String? {
        return jsonArray?.let { EkoGson.get().toJson(it) }
    }

    @TypeConverter
    fun stringToJsonObject(value: String?): JsonArray? {
        return value?.let { EkoGson.get().fromJson(it, JsonArray::class.java) }
    }
}
