/*
 * Describes one actor on a tray item: its id, read from the JSON key _id, its public id and the
 * time it last acted, each left null when the key is absent.
 */
package com.elvivik.socialcloud.sdk.dto.core.notificationtray

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class NotificationTrayItemActorIdDto(
    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("lastActedAt")
    val lastActedAt: DateTime? = null,

    @SerializedName("publicId")
    val publicId: String? = null
)
