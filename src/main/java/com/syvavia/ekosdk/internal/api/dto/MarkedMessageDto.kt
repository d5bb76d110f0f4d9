package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Payload of a "marked message" event: the ids of the messages whose read or delivered counts
 * changed, grouped by sub-channel.
 */
data class MarkedMessageDto(
    @SerializedName("contentIds")
    val messageIds: List<String> = emptyList(),
    @SerializedName("feedId")
    val subChannelId: String? = null,
    @SerializedName("entityId")
    val channelId: String? = null,
    @SerializedName("userId")
    val userId: String? = null
)
