/*
 * Room type converter for a tray item's actor list: a list becomes a JSON array string through the
 * shared EkoGson instance and is read back the same way, with null mapping to null both ways.
 */
package com.elvivik.socialcloud.sdk.entity.core.notificationtray

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayActor
import com.google.gson.reflect.TypeToken
import com.syvavia.ekosdk.internal.data.converter.EkoGson

/**
 * Stores the actors of a notification tray item as a JSON array.
 */
class NotificationTrayActorIdMapTypeConverter {

    /**
     * The TypeToken keeps the element type, so Gson builds AmityNotificationTrayActor objects
     * instead of generic maps.
     */
    private val listType = object : TypeToken<List<AmityNotificationTrayActor>>() {}.type

    @TypeConverter
    fun toString(actors: List<AmityNotificationTrayActor>?): String? {
        return actors?.let { EkoGson.get().toJson(it, listType) }
    }

    @TypeConverter
    fun fromString(value: String?): List<AmityNotificationTrayActor>? {
        return value?.let { EkoGson.get().fromJson<List<AmityNotificationTrayActor>>(it, listType) }
    }
}
