/*
 * Converts a stored notification tray item into the public model. Each missing string field
 * becomes an empty string and a missing actor count becomes zero.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayItemEntity
import com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayItem
import org.joda.time.DateTime

class NotificationTrayModelMapper : ModelMapper<NotificationTrayItemEntity, AmityNotificationTrayItem>() {
    override fun map(entity: NotificationTrayItemEntity): AmityNotificationTrayItem {
        return AmityNotificationTrayItem(
            targetId = entity.targetId,
            targetType = entity.targetType,
            actionType = entity.actionType ?: "",
            actionReferenceId = entity.actionReferenceId ?: "",
            actors = entity.actors,
            actorsCount = entity.actorsCount?.toInt() ?: 0,
            notificationId = entity.notificationId,
            daySegment = entity.daySegment,
            lastOccurredAt = entity.lastOccurredAt,
            lastSeenAt = entity.lastSeenAt,
            parentId = entity.parentId ?: "",
            referenceId = entity.referenceId ?: "",
            referenceType = entity.referenceType ?: "",
            templatedText = entity.templatedText ?: "",
            text = entity.text ?: "",
            trayItemCategory = entity.trayItemCategory ?: "",
            isSeen = entity.lastSeenAt?.isAfter(entity.lastOccurredAt) ?: false,
            isLatest = entity.lastOccurredAt?.isAfter(DateTime.now().minusDays(7)) ?: false,
        )
    }
}
