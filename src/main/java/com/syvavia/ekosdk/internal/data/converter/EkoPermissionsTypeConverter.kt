/*
 * Room converter that keeps permissions as EkoGson JSON text; null passes through unchanged in
 * both directions.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions

/**
 * Stores permissions as JSON.
 */
class EkoPermissionsTypeConverter {

    @TypeConverter
    fun ekoPermissionsToString(permissions: AmityPermissions?): String? {
        return permissions?.let { EkoGson.get().toJson(it, AmityPermissions::class.java) }
    }

    @TypeConverter
    fun stringToEkoPermissions(value: String?): AmityPermissions? {
        // The stored JSON literal null reads back as a null value instead of failing; malformed
        // text throws JsonSyntaxException.
        return value?.let { EkoGson.get().fromJson(it, AmityPermissions::class.java) }
    }
}
