/*
 * Turns server stream DTOs into Room stream entities by building a new entity and copying each
 * field across one to one.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.dto.video.EkoStreamDto
import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamEntity

class StreamEntityMapper : EntityMapper<EkoStreamDto, EkoStreamEntity>() {

    private fun map(dto: EkoStreamDto): EkoStreamEntity{
        val stream = EkoStreamEntity()
        // The two id fields fall back to an empty string when the DTO lacks them; every other
        // field, nulls included, is copied unchanged.
        stream.streamId = dto.streamId ?: ""
        stream.moderationId = dto.moderationId ?: ""
        stream.title = dto.title
        stream.description = dto.description
        stream.metadata = dto.metadata
        stream.status = dto.status
        stream.isReconnecting = dto.isReconnecting
        stream.userId = dto.userId
        stream.thumbnailFileId = dto.thumbnailFileId
        stream.createdAt = dto.createdAt
        stream.updatedAt = dto.updatedAt
        stream.watcherData = dto.watcherData
        stream.broadcasterData = dto.broadcasterData
        stream.recordings = dto.recordings
        stream.resolution = dto.resolution
        stream.isDeleted = dto.isDeleted
        stream.referenceId = dto.referenceId
        stream.referenceType = dto.referenceType
        stream.targetId = dto.targetId
        stream.targetType = dto.targetType
        stream.postId = dto.postId
        stream.channelId = dto.channelId
        stream.channelEnabled = dto.channelEnabled
        // Parent and child links are copied as given, so a parent's childStreamIds and a child's
        // parentStreamId come straight from the server.
        stream.isParent = dto.isParent
        stream.childStreamIds = dto.childStreamIds
        stream.parentStreamId = dto.parentStreamId
        return stream
    }

    /**
     * Maps element by element in input order, and an empty list yields an empty list.
     */
    override fun map(list: List<EkoStreamDto>): List<EkoStreamEntity> = list.map { map(it) }
}
