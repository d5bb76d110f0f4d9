package com.elvivik.socialcloud.sdk.chat.data.marker.user

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.UserMarkerEntity
import com.syvavia.ekosdk.internal.api.dto.UserMarkerDto
import org.joda.time.DateTime

internal class UserMarkerEntityMapper : EntityMapper<UserMarkerDto, UserMarkerEntity>() {

    override fun map(list: List<UserMarkerDto>): List<UserMarkerEntity> {
        return list.map { map(it) }
    }

    fun map(dto: UserMarkerDto): UserMarkerEntity {
        val entity = UserMarkerEntity()
        entity.userId = dto.userId
        entity.unreadCount = dto.unreadCount
        entity.hasMentioned = dto.hasMentioned
        entity.lastSyncAt = dto.lastSyncAt ?: DateTime.now()
        entity.createdAt = dto.createdAt ?: DateTime.now()
        entity.updatedAt = dto.updatedAt ?: DateTime.now()
        return entity
    }
}
