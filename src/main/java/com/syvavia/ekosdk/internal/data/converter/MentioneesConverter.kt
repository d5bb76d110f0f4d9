package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto

/**
 * Stores the mentionee groups of a message, post or comment as a JSON array.
 */
class MentioneesConverter {

    private val listType = object : TypeToken<List<EkoMentioneesDto>>() {}.type

    @TypeConverter
    fun mentioneesToJson(mentionees: List<EkoMentioneesDto>?): String? {
        return mentionees?.let { EkoGson.get().toJson(it, listType) }
    }

    @TypeConverter
    fun jsonToMentionees(value: String?): List<EkoMentioneesDto>? {
        return value?.let { EkoGson.get().fromJson<List<EkoMentioneesDto>>(it, listType) }
    }
}
