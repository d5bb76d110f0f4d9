package com.elvivik.socialcloud.sdk.chat.data.marker.channel

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.ChannelMarkerEntity
import com.syvavia.ekosdk.internal.api.dto.ChannelMarkerDto
import org.joda.time.DateTime

internal class ChannelMarkerEntityMapper : EntityMapper<ChannelMarkerDto, ChannelMarkerEntity>() {

    override fun map(list: List<ChannelMarkerDto>): List<ChannelMarkerEntity> {
        return list.map { map(it) }
    }

    fun map(dto: ChannelMarkerDto): ChannelMarkerEntity {
        val entity = ChannelMarkerEntity()
        entity.channelId = dto.channelId
        entity.userId = dto.userId
        entity.unreadCount = dto.unreadCount
        entity.isDeleted = dto.isDeleted
        entity.hasMentioned = dto.hasMentioned
        entity.createdAt = dto.createdAt ?: DateTime.now()
        entity.updatedAt = dto.updatedAt ?: DateTime.now()
        return entity
    }
}
