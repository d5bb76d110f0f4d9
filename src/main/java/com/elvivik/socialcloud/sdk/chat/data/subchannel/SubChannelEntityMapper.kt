/*
 * Turns sub-channel payloads from the server into local sub-channel rows. Most null strings become
 * empty strings and null timestamps get fallbacks, while messagePreviewId is copied as it is.
 */
package com.elvivik.socialcloud.sdk.chat.data.subchannel

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.SubChannelEntity
import com.syvavia.ekosdk.internal.api.dto.SubChannelDto
import org.joda.time.DateTime

/**
 * Sub-channels without an id are dropped, as they cannot be stored.
 */
internal class SubChannelEntityMapper : EntityMapper<SubChannelDto, SubChannelEntity>() {

    override fun map(list: List<SubChannelDto>): List<SubChannelEntity> {
        return list.mapNotNull { map(it) }
    }

    fun map(dto: SubChannelDto): SubChannelEntity? {
        val subChannelId = dto.subChannelId ?: return null
        val entity = SubChannelEntity()
        entity.subChannelId = subChannelId
        entity.channelId = dto.channelId ?: ""
        entity.channelPublicId = dto.channelPublicId ?: ""
        entity.networkId = dto.networkId ?: ""
        // channelType is written only when the payload has one, so otherwise the entity keeps its
        // own default.
        dto.channelType?.let { entity.channelType = it }
        entity.name = dto.name ?: ""
        entity.messageCount = dto.messageCount
        entity.isDeleted = dto.isDeleted
        entity.latestMessageId = dto.latestMessageId ?: ""
        entity.creatorId = dto.creatorId ?: ""
        entity.creatorPublicId = dto.creatorPublicId ?: ""
        entity.path = dto.path ?: ""
        entity.messagePreviewId = dto.messagePreviewId
        // The timestamps fall back in a chain. createdAt falls back to now, updatedAt to
        // createdAt, lastActivity to updatedAt, and editedAt to createdAt. For example, a payload
        // with only createdAt gets that instant in all four.
        entity.createdAt = dto.createdAt ?: DateTime.now()
        entity.updatedAt = dto.updatedAt ?: entity.createdAt
        entity.lastActivity = dto.lastActivity ?: entity.updatedAt ?: DateTime.now()
        entity.editedAt = dto.editedAt ?: entity.createdAt ?: DateTime.now()
        return entity
    }
}
