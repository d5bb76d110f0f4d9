/*
 * Round-trips the local flag column through EkoGson JSON; null passes through as null in both
 * directions without reaching Gson.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.syvavia.ekosdk.internal.EkoLocalFlag

/**
 * Stores the locally synced flag state as JSON.
 */
class EkoLocalFlagTypeConverter {

    @TypeConverter
    fun ekoLocalFlagToString(localFlag: EkoLocalFlag?): String? {
        return localFlag?.let { EkoGson.get().toJson(it, EkoLocalFlag::class.java) }
    }

    @TypeConverter
    fun stringToEkoLocalFlag(value: String?): EkoLocalFlag? {
        // Malformed text makes Gson's fromJson throw JsonSyntaxException, which this method does
        // not catch.
        return value?.let { EkoGson.get().fromJson(it, EkoLocalFlag::class.java) }
    }
}
