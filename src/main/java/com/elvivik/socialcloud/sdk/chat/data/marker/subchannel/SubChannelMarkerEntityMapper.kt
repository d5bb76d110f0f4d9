package com.elvivik.socialcloud.sdk.chat.data.marker.subchannel

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.SubChannelMarkerEntity
import com.syvavia.ekosdk.internal.api.dto.SubChannelMarkerDto
import org.joda.time.DateTime

internal class SubChannelMarkerEntityMapper : EntityMapper<SubChannelMarkerDto, SubChannelMarkerEntity>() {

    override fun map(list: List<SubChannelMarkerDto>): List<SubChannelMarkerEntity> {
        return list.map { map(it) }
    }

    fun map(dto: SubChannelMarkerDto): SubChannelMarkerEntity {
        val entity = SubChannelMarkerEntity()
        entity.subChannelId = dto.subChannelId
        entity.channelId = dto.channelId
        entity.lastSegment = dto.lastSegment
        entity.createdAt = dto.createdAt ?: DateTime.now()
        entity.updatedAt = dto.updatedAt ?: DateTime.now()
        return entity
    }
}
