package com.elvivik.socialcloud.sdk.chat.domain.marker.channel

import com.elvivik.socialcloud.sdk.chat.data.marker.channel.ChannelMarkerLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.marker.subchannel.SubChannelMarkerLocalDataStore

internal class ReCalculateChannelUnreadInfoUseCase {

    /**
     * Rebuilds a channel's unread info from the unread info of its sub-channels that are not
     * deleted. Runs at once on the calling thread.
     */
    fun execute(channelId: String) {
        val subChannelUnreadInfos = SubChannelMarkerLocalDataStore()
            .getSubChannelUnreadInfos(channelId)
            .filter { !it.isDeleted }
        ChannelMarkerLocalDataStore().updateChannelUnreadInfo(
            channelId,
            subChannelUnreadInfos.sumOf { it.unreadCount },
            subChannelUnreadInfos.any { it.isMentioned }
        )
    }
}
