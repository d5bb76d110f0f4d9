package com.elvivik.socialcloud.sdk.chat.data.marker.subchannel

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.SubChannelMarkingDto
import io.reactivex.rxjava3.core.Single

internal class SubChannelMarkerRemoteDataStore {

    fun querySubChannelMarkers(subChannelIds: List<String>): Single<SubChannelMarkingDto> {
        return AmityHttpClient.get(SubChannelMarkerApi::class)
            .flatMap { it.querySubChannelMarkers(subChannelIds) }
    }

    fun queryChannelMarkers(channelIds: List<String>): Single<SubChannelMarkingDto> {
        return AmityHttpClient.get(SubChannelMarkerApi::class)
            .flatMap { it.queryChannelMarkers(channelIds) }
    }
}
