package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The last message segment of a sub-channel. "feedId" fills subChannelId and "entityId" fills
 * channelId, as in [ChannelMarkerDto].
 */
data class SubChannelMarkerDto(
    @SerializedName("feedId")
    val subChannelId: String = "",
    @SerializedName("entityId")
    val channelId: String = "",
    @SerializedName("lastSegment")
    val lastSegment: Int = 0
) : EkoObjectDto()
