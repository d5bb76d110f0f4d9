/*
 * Turns channel payloads from the server into local channel rows. Each payload gives one row, in
 * the same order. Fallbacks make sure the type, display name, path, tags and all three timestamps
 * always get a value, even when the server leaves them out.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto
import org.joda.time.DateTime

internal class ChannelEntityMapper : EntityMapper<EkoChannelDto, EkoChannelEntity>() {

    override fun map(list: List<EkoChannelDto>): List<EkoChannelEntity> {
        // Keeps both order and count, so an empty input list gives an empty list of rows.
        return list.map { map(it) }
    }

    /**
     * Missing values get the entity's stored defaults: a channel without an internal id uses its
     * public id, one without a last activity its update time.
     */
    fun map(dto: EkoChannelDto): EkoChannelEntity {
        val entity = EkoChannelEntity()
        entity.channelId = dto.channelId
        entity.internalChannelId = dto.internalChannelId ?: dto.channelId
        // A payload without a type is stored under the api key of the UNKNOWN channel type.
        entity.channelType = dto.channelType ?: AmityChannel.Type.UNKNOWN.apiKey
        entity.displayName = dto.displayName ?: ""
        entity.avatarFileId = dto.avatarFileId
        entity.metadata = dto.metadata
        entity.tags = dto.tags ?: AmityTags()
        entity.memberCount = dto.memberCount
        entity.moderatorMemberCount = dto.moderatorMemberCount
        entity.messageCount = dto.messageCount
        entity.isRateLimited = dto.isRateLimited
        entity.isMuted = dto.isMuted
        entity.isDeleted = dto.isDeleted
        entity.isPublic = dto.isPublic
        entity.path = dto.path ?: ""
        entity.messagePreviewId = dto.messagePreviewId
        entity.attachedToPostId = dto.attachedToPostId
        entity.attachedToVideoStreamId = dto.attachedToVideoStreamId
        // The timestamps fall back in a chain: createdAt to the current time, updatedAt to
        // createdAt, and lastActivity to updatedAt. For example, a payload that carries only
        // createdAt = T is stored with updatedAt = T and lastActivity = T.
        entity.createdAt = dto.createdAt ?: DateTime.now()
        entity.updatedAt = dto.updatedAt ?: entity.createdAt
        entity.lastActivity = dto.lastActivity ?: entity.updatedAt ?: DateTime.now()
        return entity
    }
}
