package com.elvivik.socialcloud.sdk.chat.domain.channel

import com.elvivik.socialcloud.sdk.chat.data.marker.channel.ChannelMarkerLocalDataStore
import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetNowUseCase
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel

/**
 * Adds the avatar and the unread state to a channel, changing it in place.
 */
internal class ChannelComposerUseCase : ComposerUseCase() {

    fun execute(channel: AmityChannel): AmityChannel {
        addAvatar(channel)
        addUnreadInfo(channel)
        return channel
    }

    private fun addAvatar(channel: AmityChannel) {
        channel.avatarFileId?.let { channel.avatar = ImageGetNowUseCase().execute(it) }
    }

    /**
     * Unread state is kept only while unread counting is enabled; otherwise it reads as none.
     */
    private fun addUnreadInfo(channel: AmityChannel) {
        val unreadInfo = if (CoreClient.isUnreadCountEnable()) {
            ChannelMarkerLocalDataStore().getChannelUnreadInfo(channel.channelId)
        } else {
            null
        }
        channel.unreadCount = unreadInfo?.unreadCount ?: 0
        channel.isMentioned = unreadInfo?.isMentioned ?: false
    }
}
