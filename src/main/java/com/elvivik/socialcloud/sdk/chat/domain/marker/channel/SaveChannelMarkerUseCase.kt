package com.elvivik.socialcloud.sdk.chat.domain.marker.channel

import com.elvivik.socialcloud.sdk.chat.data.marker.channel.ChannelMarkerLocalDataStore
import com.syvavia.ekosdk.internal.ChannelMarkerEntity
import io.reactivex.rxjava3.core.Completable

internal class SaveChannelMarkerUseCase {

    /**
     * Stores the channel markers and takes each channel's unread count and mention state from its
     * marker; a deleted channel counts no unread messages.
     */
    fun execute(channelMarkers: List<ChannelMarkerEntity>): Completable {
        return ChannelMarkerLocalDataStore().saveChannelMarkers(channelMarkers)
            .andThen(ChannelMarkerLocalDataStore().saveChannelUnreadInfo(channelMarkers))
    }
}
