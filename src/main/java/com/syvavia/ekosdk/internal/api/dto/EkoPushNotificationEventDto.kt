package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * A channel- or community-level notification setting: whether push notifications are on there,
 * and, for communities, the setting of each event.
 */
data class EkoPushNotificationEventDto(
    @SerializedName("level")
    val level: String? = null,
    @SerializedName("channelId")
    val channelId: String? = null,
    @SerializedName("communityId")
    val communityId: String? = null,
    @SerializedName("isPushNotifiable")
    val isPushNotifiable: Boolean = false,
    @SerializedName("notifiableEvents")
    val notifiableEvents: List<EkoNotifiableEventDto> = emptyList()
)
