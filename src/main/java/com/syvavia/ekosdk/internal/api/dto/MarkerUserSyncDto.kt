package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Payload of a "user sync" marker event: the current user's markers as the server now holds them.
 * Lists start empty.
 */
data class MarkerUserSyncDto(
    @SerializedName("feedMarkers")
    val subChannelMarkers: List<SubChannelMarkerDto> = emptyList(),
    @SerializedName("userFeedMarkers")
    val userSubChannelMarkers: List<UserSubChannelMarkerDto> = emptyList(),
    @SerializedName("userEntityMarkers")
    val channelMarkers: List<ChannelMarkerDto> = emptyList(),
    @SerializedName("userMarkers")
    val userMarkers: List<UserMarkerDto> = emptyList()
)
