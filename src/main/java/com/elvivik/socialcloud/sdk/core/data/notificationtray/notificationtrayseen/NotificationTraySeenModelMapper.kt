/*
 * Builds the public seen model from a stored entity and works out whether the tray counts as seen.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray.notificationtrayseen

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTraySeenEntity
import com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTraySeen

class NotificationTraySeenModelMapper : ModelMapper<NotificationTraySeenEntity, AmityNotificationTraySeen>() {
    override fun map(entity: NotificationTraySeenEntity): AmityNotificationTraySeen {
        return AmityNotificationTraySeen(
            userId = entity.userId,
            lastTrayOccurredAt = entity.lastTrayOccurredAt,
            lastTraySeenAt = entity.lastTraySeenAt,
            isSeen = if (entity.lastTrayOccurredAt == null) {
                true
            } else {
                entity.lastTraySeenAt?.isAfter(entity.lastTrayOccurredAt) ?: false
            }
        )
    }
}
