/*
 * Room converter for columns that hold lists of strings, written and read as JSON through EkoGson.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of strings as a JSON array, e.g. ["a","b"].
 */
class StringListConverter {

    /**
     * The TypeToken keeps the List<String> element type, which a plain class literal would lose to
     * erasure, so the entries come back as strings.
     */
    private val listType = object : TypeToken<List<String>>() {}.type

    @TypeConverter
    fun stringListToString(list: List<String>?): String? {
        return list?.let { EkoGson.get().toJson(it, listType) }
    }

    @TypeConverter
    fun stringToStringList(value: String?): List<String>? {
        return value?.let { EkoGson.get().fromJson<List<String>>(it, listType) }
    }
}
