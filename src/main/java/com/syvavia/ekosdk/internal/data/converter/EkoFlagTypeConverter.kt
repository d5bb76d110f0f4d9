/*
 * Room converter that writes a flag column as JSON through EkoGson and reads it back; a null value
 * or column stays null both ways.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.syvavia.ekosdk.EkoFlag

/**
 * Stores the server's flag record as JSON.
 */
class EkoFlagTypeConverter {

    @TypeConverter
    fun ekoFlagToString(flag: EkoFlag?): String? {
        return flag?.let { EkoGson.get().toJson(it, EkoFlag::class.java) }
    }

    @TypeConverter
    fun stringToEkoFlag(value: String?): EkoFlag? {
        return value?.let { EkoGson.get().fromJson(it, EkoFlag::class.java) }
    }
}
