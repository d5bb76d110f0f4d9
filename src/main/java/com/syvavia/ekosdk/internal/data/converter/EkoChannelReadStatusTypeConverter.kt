package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.syvavia.ekosdk.EkoChannelReadStatus

/**
 * Stores a channel's read status by its apiKey; text that names no status reads as NOT_READING.
 */
class EkoChannelReadStatusTypeConverter {

    @TypeConverter
    fun readStatusToString(readStatus: EkoChannelReadStatus?): String? {
        return readStatus?.apiKey
    }

    @TypeConverter
    fun stringToReadStatus(value: String?): EkoChannelReadStatus? {
        return value?.let { EkoChannelReadStatus.enumOf(it) }
    }
}
