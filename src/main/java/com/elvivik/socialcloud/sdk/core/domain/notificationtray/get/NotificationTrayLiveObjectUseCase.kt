/*
 * Provides the hooks that LiveObjectUseCase uses to observe notification tray seen state: the
 * repository that supplies entities and models, the step that composes each model, and the
 * tombstone type that goes with it.
 */
package com.elvivik.socialcloud.sdk.core.domain.notificationtray.get

import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.core.data.notificationtray.notificationtrayseen.NotificationTraySeenRepository
import com.elvivik.socialcloud.sdk.core.domain.notificationtray.composer.NotificationTraySeenComposerUseCase
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTraySeenEntity
import com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTraySeen
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

class NotificationTrayLiveObjectUseCase : LiveObjectUseCase<NotificationTraySeenEntity, AmityNotificationTraySeen>() {

    /**
     * Each call returns a new NotificationTraySeenRepository instance.
     */
    override fun createRepository(): AmityObjectRepository<NotificationTraySeenEntity, AmityNotificationTraySeen> {
        return NotificationTraySeenRepository()
    }

    /**
     * This never returns null, although the signature allows it, because the seen composer hands
     * the model back unchanged.
     */
    override fun composeModel(model: AmityNotificationTraySeen): AmityNotificationTraySeen? {
        return NotificationTraySeenComposerUseCase().execute(model)
    }

    /**
     * Ties this live object's tombstone handling to the notification tray seen type.
     */
    override fun tombstoneModelType(): TombstoneModelType {
        return TombstoneModelType.NOTIFICATION_TRAY_SEEN
    }
}
