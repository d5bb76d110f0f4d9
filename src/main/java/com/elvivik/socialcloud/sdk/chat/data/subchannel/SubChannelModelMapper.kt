/*
 * Converts a stored sub-channel entity into the public sub-channel model. The channel and creator
 * ids fall back to the internal ids when the public ones are empty strings. Missing timestamps are
 * filled in, so the model never has a null createdAt or updatedAt.
 */
package com.elvivik.socialcloud.sdk.chat.data.subchannel

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.chat.subchannel.AmitySubChannel
import com.syvavia.ekosdk.internal.SubChannelEntity
import org.joda.time.DateTime

/**
 * The public model carries public ids: the channel's public id and the creator's public id.
 */
internal class SubChannelModelMapper : ModelMapper<SubChannelEntity, AmitySubChannel>() {

    override fun map(entity: SubChannelEntity): AmitySubChannel {
        // A missing createdAt becomes the time of mapping, so mapping the same entity twice can
        // give different values.
        val createdAt = entity.createdAt ?: DateTime.now()
        // updatedAt falls back to the createdAt chosen above, so an entity with neither gets the
        // same instant for both.
        return AmitySubChannel(
            subChannelId = entity.subChannelId,
            channelId = entity.channelPublicId.ifEmpty { entity.channelId },
            displayName = entity.name,
            messageCount = entity.messageCount,
            isDeleted = entity.isDeleted,
            latestMessageId = entity.latestMessageId,
            lastActivity = entity.lastActivity,
            creatorId = entity.creatorPublicId.ifEmpty { entity.creatorId },
            path = entity.path,
            messagePreviewId = entity.messagePreviewId,
            editedAt = entity.editedAt,
            createdAt = createdAt,
            updatedAt = entity.updatedAt ?: createdAt
        )
    }
}
