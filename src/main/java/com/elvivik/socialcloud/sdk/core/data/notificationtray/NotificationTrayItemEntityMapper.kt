/*
 * Converts server notification tray item DTOs into Room entities, one entity per DTO and in the
 * same order. Missing string ids become empty strings and missing dates become the current time.
 * Most other fields are copied as they are, nulls included.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.dto.core.notificationtray.NotificationTrayItemDto
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayItemEntity
import com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayActor

import org.joda.time.DateTime

internal class NotificationTrayItemEntityMapper :
    EntityMapper<NotificationTrayItemDto, NotificationTrayItemEntity>() {
    override fun map(dto: List<NotificationTrayItemDto>): List<NotificationTrayItemEntity> {
        return dto.map { map(it) }
    }

    private fun map(dto: NotificationTrayItemDto): NotificationTrayItemEntity {
        return NotificationTrayItemEntity().apply {
            targetId = dto.targetId ?: ""
            targetType = dto.targetType ?: ""
            actionType = dto.actionType
            actionReferenceId = dto.actionReferenceId
            // A null actors list becomes an empty list. An actor with a missing id or publicId
            // gets an empty string, and a missing lastActedAt gets the time of mapping, so two
            // mappings of the same DTO can differ.
            this.actors = dto.actors?.map { actorId ->
                AmityNotificationTrayActor(
                    actorId.id ?: "",
                    actorId.lastActedAt ?: DateTime.now(),
                    actorId.publicId ?: ""
                )
            } ?: emptyList()
            actorsCount = dto.actorsCount
            // A missing id maps to an empty notificationId, so several id-less DTOs would share
            // one key in the table that the DAO queries by notificationId.
            notificationId = dto.id ?: ""
            // daySegment falls back to the time of mapping, like actor timestamps above.
            daySegment = dto.daySegment ?: DateTime.now()
            lastOccurredAt = dto.lastOccurredAt
            lastSeenAt = dto.lastSeenAt
            parentId = dto.parentId
            referenceId = dto.referenceId
            referenceType = dto.referenceType
            templatedText = dto.templatedText
            text = dto.text
            trayItemCategory = dto.trayItemCategory
        }
    }
}
