/*
 * Turns a stored channel row into the public channel model. Most fields are copied one to one. The
 * type is parsed back from its stored key, and the two timestamps get fallbacks.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.syvavia.ekosdk.internal.EkoChannelEntity
import org.joda.time.DateTime

/**
 * Maps a local channel row to the public AmityChannel; avatar and unread state are added by the
 * composer.
 */
internal class ChannelModelMapper : ModelMapper<EkoChannelEntity, AmityChannel>() {

    override fun map(entity: EkoChannelEntity): AmityChannel {
        // A row without a creation time is shown as created now, and a missing updatedAt takes
        // that same value. Both fields then hold one identical instant rather than two slightly
        // different now() calls.
        val createdAt = entity.createdAt ?: DateTime.now()
        // lastActivity is passed on without a fallback here, because the entity mapper fills it
        // whenever it writes a row.
        return AmityChannel(
            channelId = entity.channelId,
            channelInternalId = entity.internalChannelId,
            channelType = AmityChannel.Type.enumOf(entity.channelType),
            displayName = entity.displayName,
            metadata = entity.metadata,
            avatarFileId = entity.avatarFileId,
            tags = entity.tags,
            memberCount = entity.memberCount,
            moderatorMemberCount = entity.moderatorMemberCount,
            messageCount = entity.messageCount,
            isRateLimited = entity.isRateLimited,
            isMuted = entity.isMuted,
            isPublic = entity.isPublic,
            isDeleted = entity.isDeleted,
            lastActivity = entity.lastActivity,
            path = entity.path,
            messagePreviewId = entity.messagePreviewId,
            attachedToPostId = entity.attachedToPostId,
            attachedToVideoStreamId = entity.attachedToVideoStreamId,
            createdAt = createdAt,
            updatedAt = entity.updatedAt ?: createdAt
        )
    }
}
