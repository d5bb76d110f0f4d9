package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Payload of a "user feed marker updated" event. The listener only needs to know the event came;
 * the markers are kept for whoever reads them.
 */
data class SubChannelMarkerUpdatedDto(
    @SerializedName("userFeedMarkers")
    val userSubChannelMarkers: List<UserSubChannelMarkerDto> = emptyList(),
    @SerializedName("feedMarkers")
    val subChannelMarkers: List<SubChannelMarkerDto> = emptyList()
)
