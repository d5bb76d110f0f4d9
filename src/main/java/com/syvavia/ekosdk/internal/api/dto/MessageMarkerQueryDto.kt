package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Answer of a message marker query: the message markers asked for, with the sub-channel, channel
 * and user markers around them. Lists start empty.
 */
data class MessageMarkerQueryDto(
    @SerializedName("contentMarkers")
    val messageMarkers: List<MessageMarkerDto> = emptyList(),
    @SerializedName("feedMarkers")
    val subChannelMarkers: List<SubChannelMarkerDto> = emptyList(),
    @SerializedName("userFeedMarkers")
    val userSubChannelMarkers: List<UserSubChannelMarkerDto> = emptyList(),
    @SerializedName("userEntityMarkers")
    val channelMarkers: List<ChannelMarkerDto> = emptyList(),
    @SerializedName("userMarkers")
    val userMarkers: List<UserMarkerDto> = emptyList()
)
