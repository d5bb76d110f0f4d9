package com.elvivik.socialcloud.sdk.chat.domain.marker.channel

import com.elvivik.socialcloud.sdk.chat.data.marker.channel.ChannelMarkerLocalDataStore
import com.elvivik.socialcloud.sdk.model.core.unread.UserUnread
import io.reactivex.rxjava3.core.Flowable

internal class GetTotalChannelsUnreadInfoUseCase {

    /**
     * Sums the unread info of every stored channel; mentioned when any channel is.
     */
    fun execute(): Flowable<UserUnread> {
        return ChannelMarkerLocalDataStore()
            .observeAllChannelUnreadInfo()
            .map { infos ->
                UserUnread(
                    infos.sumOf { it.unreadCount },
                    infos.any { it.isMentioned }
                )
            }
    }
}
