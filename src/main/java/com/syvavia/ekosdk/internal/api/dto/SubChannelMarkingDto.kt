package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Markers the server answers with when a sub-channel is read or its messages are marked: the
 * sub-channel, user-in-sub-channel, channel and user markers touched. Lists start empty.
 */
data class SubChannelMarkingDto(
    @SerializedName("feedMarkers")
    val subChannelMarkers: List<SubChannelMarkerDto> = emptyList(),
    @SerializedName("userFeedMarkers")
    val userSubChannelMarkers: List<UserSubChannelMarkerDto> = emptyList(),
    @SerializedName("userEntityMarkers")
    val channelMarkers: List<ChannelMarkerDto> = emptyList(),
    @SerializedName("userMarkers")
    val userMarkers: List<UserMarkerDto> = emptyList()
)
