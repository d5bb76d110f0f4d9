/*
 * Turns message payloads from the server into local message rows, one row per payload and in list
 * order. Every row is marked synced. Null tags, mentionees, reactions, path and timestamps get
 * defaults, so those fields of the row are filled.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto
import org.joda.time.DateTime

/**
 * Maps server messages to local rows. A message sent from this device comes back with its local
 * id as referenceId, which becomes the row's uniqueId so the server copy replaces the local one.
 */
internal class MessageEntityMapper : EntityMapper<EkoMessageDto, EkoMessageEntity>() {

    /**
     * Each payload goes through the single-item map below, so the output keeps the input order and
     * an empty list gives an empty list.
     */
    override fun map(list: List<EkoMessageDto>): List<EkoMessageEntity> {
        return list.map { map(it) }
    }

    fun map(dto: EkoMessageDto): EkoMessageEntity {
        val entity = EkoMessageEntity()
        entity.uniqueId = dto.referenceId ?: dto.messageId
        entity.messageId = dto.messageId
        entity.subChannelId = dto.subChannelId
        entity.channelId = dto.channelId
        entity.userId = dto.userId
        entity.parentId = dto.parentId
        entity.channelSegment = dto.segment
        entity.childrenNumber = dto.childrenNumber
        entity.type = dto.type
        entity.data = dto.data
        entity.metadata = dto.metadata
        entity.tags = dto.tags ?: AmityTags()
        entity.mentionees = dto.mentionees ?: emptyList()
        entity.reactions = dto.reactions ?: AmityReactionMap()
        entity.reactionCount = dto.reactionCount
        entity.flagCount = dto.flagCount
        entity.isDeleted = dto.isDeleted
        entity.path = dto.path ?: ""
        // Rows built here come from the server, so they are always marked synced.
        entity.syncState = AmityMessage.State.SYNCED.stateName
        // The timestamps fall back in a chain. createdAt falls back to the current time, and
        // updatedAt and editedAt fall back to createdAt. For example, a payload with only
        // createdAt gets all three set to the same instant.
        entity.createdAt = dto.createdAt ?: DateTime.now()
        entity.updatedAt = dto.updatedAt ?: entity.createdAt
        entity.editedAt = dto.editedAt ?: entity.createdAt!!
        return entity
    }
}
