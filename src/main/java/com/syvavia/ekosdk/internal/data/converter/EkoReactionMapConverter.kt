/*
 * Maps the reaction-count column to JSON text and back through EkoGson; null stays null.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap

/**
 * Stores the reaction counts as JSON, e.g. {"like":3,"love":1}.
 */
class EkoReactionMapConverter {

    @TypeConverter
    fun stringIntMapToString(reactions: AmityReactionMap?): String? {
        return reactions?.let { EkoGson.get().toJson(it, AmityReactionMap::class.java) }
    }

    @TypeConverter
    fun stringToStringIntMap(value: String?): AmityReactionMap? {
        // Parsing against the class token returns an AmityReactionMap built by Gson; text that is
        // not valid JSON throws JsonSyntaxException.
        return value?.let { EkoGson.get().fromJson(it, AmityReactionMap::class.java) }
    }
}
