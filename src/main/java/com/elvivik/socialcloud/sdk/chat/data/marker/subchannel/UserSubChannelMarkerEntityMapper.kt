package com.elvivik.socialcloud.sdk.chat.data.marker.subchannel

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.UserSubChannelMarkerEntity
import com.syvavia.ekosdk.internal.api.dto.UserSubChannelMarkerDto
import org.joda.time.DateTime

internal class UserSubChannelMarkerEntityMapper :
    EntityMapper<UserSubChannelMarkerDto, UserSubChannelMarkerEntity>() {

    override fun map(list: List<UserSubChannelMarkerDto>): List<UserSubChannelMarkerEntity> {
        return list.map { map(it) }
    }

    fun map(dto: UserSubChannelMarkerDto): UserSubChannelMarkerEntity {
        val entity = UserSubChannelMarkerEntity()
        entity.subChannelId = dto.subChannelId
        entity.channelId = dto.channelId
        entity.userId = dto.userId
        entity.unreadCount = dto.unreadCount
        entity.readToSegment = dto.readToSegment
        entity.deliveredToSegment = dto.deliveredToSegment
        entity.hasMentioned = dto.hasMentioned
        entity.createdAt = dto.createdAt ?: DateTime.now()
        entity.updatedAt = dto.updatedAt ?: DateTime.now()
        return entity
    }
}
