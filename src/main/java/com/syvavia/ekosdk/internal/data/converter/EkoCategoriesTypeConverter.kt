/*
 * Room converter for category id columns: it writes them as JSON text through the shared EkoGson
 * and reads them back, and null stays null both ways.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.syvavia.ekosdk.EkoCategoryIds

/**
 * Stores category ids as a JSON array of strings.
 */
class EkoCategoriesTypeConverter {

    private val listType = object : TypeToken<List<String>>() {}.type

    @TypeConverter
    fun ekoCategoriesToString(categoryIds: EkoCategoryIds?): String? {
        return categoryIds?.let { EkoGson.get().toJson(ArrayList<String>(it), listType) }
    }

    @TypeConverter
    fun stringToEkoCategories(value: String?): EkoCategoryIds? {
        return value?.let {
            // The stored JSON literal null parses to null, which becomes an empty EkoCategoryIds
            // rather than null.
            EkoCategoryIds(EkoGson.get().fromJson<List<String>>(it, listType) ?: emptyList())
        }
    }
}
