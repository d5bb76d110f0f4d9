package com.elvivik.socialcloud.sdk.chat.data.marker.subchannel

import com.syvavia.ekosdk.internal.api.dto.SubChannelMarkingDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Marker queries of sub-channels (message feeds) and of whole channels.
 */
internal interface SubChannelMarkerApi {

    /**
     * One repeated messageFeedIds[] parameter per sub-channel id.
     */
    @GET("api/v1/markers/message-feeds")
    fun querySubChannelMarkers(@Query("messageFeedIds[]") subChannelIds: List<String>): Single<SubChannelMarkingDto>

    /**
     * The markers of every sub-channel of the listed channels, with the channels' own markers.
     */
    @GET("api/v1/markers/channels")
    fun queryChannelMarkers(@Query("channelIds[]") channelIds: List<String>): Single<SubChannelMarkingDto>
}
