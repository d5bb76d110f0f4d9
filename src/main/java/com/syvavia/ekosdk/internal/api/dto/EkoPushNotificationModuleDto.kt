package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The user-level notification setting: whether push notifications are on, and the setting of
 * each module (chat, social, video streaming).
 */
data class EkoPushNotificationModuleDto(
    @SerializedName("level")
    val level: String? = null,
    @SerializedName("isPushNotifiable")
    val isPushNotifiable: Boolean = false,
    @SerializedName("notifiableEvents")
    val notifiableEvents: List<EkoNotifiableEventDto> = emptyList()
)
