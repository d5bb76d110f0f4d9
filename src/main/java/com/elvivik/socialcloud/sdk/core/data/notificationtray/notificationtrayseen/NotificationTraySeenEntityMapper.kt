/*
 * Turns server seen-state DTOs into Room entities, one for one and in the same order; the
 * persister calls it with a one-element list.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray.notificationtrayseen

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.dto.core.notificationtray.NotificationTraySeenDto
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTraySeenEntity

class NotificationTraySeenEntityMapper : EntityMapper<NotificationTraySeenDto, NotificationTraySeenEntity>() {
    override fun map(dto: List<NotificationTraySeenDto>): List<NotificationTraySeenEntity> {
        return dto.map { map(it) }
    }

    /**
     * Copies only the two timestamps onto a fresh entity; every other field keeps the entity's own
     * defaults.
     */
    private fun map(dto: NotificationTraySeenDto): NotificationTraySeenEntity {
        val entity = NotificationTraySeenEntity()
        entity.lastTrayOccurredAt = dto.lastTrayOccurredAt
        entity.lastTraySeenAt = dto.lastTraySeenAt
        return entity
    }
}
