/*
 * Room converter that keeps a tags column as EkoGson JSON text and parses it back; null passes
 * through unchanged in both directions.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags

/**
 * Stores tags as JSON, e.g. ["news","sport"].
 */
class EkoTagsTypeConverter {

    @TypeConverter
    fun ekoTagsToString(tags: AmityTags?): String? {
        return tags?.let { EkoGson.get().toJson(it, AmityTags::class.java) }
    }

    @TypeConverter
    fun stringToEkoTags(value: String?): AmityTags? {
        return value?.let { EkoGson.get().fromJson(it, AmityTags::class.java) }
    }
}
