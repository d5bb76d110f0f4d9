/*
 * Room converter that keeps a roles column as EkoGson JSON text and parses it back; null passes
 * through unchanged in both directions.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles

/**
 * Stores roles as JSON, e.g. ["moderator","member"].
 */
class EkoRolesTypeConverter {

    @TypeConverter
    fun ekoRolesToString(roles: AmityRoles?): String? {
        return roles?.let { EkoGson.get().toJson(it, AmityRoles::class.java) }
    }

    @TypeConverter
    fun stringToEkoRoles(value: String?): AmityRoles? {
        return value?.let { EkoGson.get().fromJson(it, AmityRoles::class.java) }
    }
}
