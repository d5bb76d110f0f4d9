package com.elvivik.socialcloud.sdk.chat.domain.marker.reader

import com.elvivik.socialcloud.sdk.chat.data.marker.subchannel.SubChannelMarkerRepository
import io.reactivex.rxjava3.core.Completable

internal class ReadSubChannelUseCase {

    /**
     * Tells the server in one request that every listed sub-channel is still being read.
     */
    fun execute(subChannelIds: List<String>): Completable {
        return SubChannelMarkerRepository().readSubChannels(subChannelIds)
    }
}
