/*
 * Builds placeholder marker entities straight from message DTOs. The read and delivered counts
 * start at zero, and the timestamps are set just before the message's own.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.message

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.MessageMarkerEntity
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto
import org.joda.time.DateTime

internal class MessageMarkerEntityOptimisticMapper : EntityMapper<EkoMessageDto, MessageMarkerEntity>() {
    override fun map(list: List<EkoMessageDto>): List<MessageMarkerEntity> {
        return list.map { map(it) }
    }

    fun map(dto: EkoMessageDto): MessageMarkerEntity {
        val messageMarkerEntity = MessageMarkerEntity()
        messageMarkerEntity.messageId = dto.messageId
        messageMarkerEntity.subChannelId = dto.subChannelId
        // Both counts start at zero, so the placeholder records no reads or deliveries.
        messageMarkerEntity.readCount = 0
        messageMarkerEntity.deliveredCount = 0
        // set 1 millisecond before message createdat or updatedat
        messageMarkerEntity.createdAt = (dto.createdAt.minus(1L)) ?: DateTime.now()
        messageMarkerEntity.updatedAt = (dto.updatedAt.minus(1L)) ?: DateTime.now()
        return messageMarkerEntity
    }
}
