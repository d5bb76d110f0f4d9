/*
 * Converts server message-marker DTOs into new local MessageMarkerEntity objects by copying each
 * field. A list maps to entities in the same order.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.message

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.MessageMarkerEntity
import com.syvavia.ekosdk.internal.api.dto.MessageMarkerDto
import org.joda.time.DateTime

internal class MessageMarkerEntityMapper :
    EntityMapper<MessageMarkerDto, MessageMarkerEntity>() {

    override fun map(list: List<MessageMarkerDto>): List<MessageMarkerEntity> {
        return list.map { map(it) }
    }

    fun map(dto: MessageMarkerDto): MessageMarkerEntity {
        val messageMarkerEntity = MessageMarkerEntity()
        messageMarkerEntity.messageId = dto.messageId
        messageMarkerEntity.subChannelId = dto.subChannelId
        messageMarkerEntity.readCount = dto.readCount
        messageMarkerEntity.deliveredCount = dto.deliveredCount
        // A missing timestamp falls back to the clock at mapping time. If both are null, the two
        // now() calls may differ by a few milliseconds.
        messageMarkerEntity.createdAt = dto.createdAt ?: DateTime.now()
        messageMarkerEntity.updatedAt = dto.updatedAt ?: DateTime.now()
        return messageMarkerEntity
    }
}
