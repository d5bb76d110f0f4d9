/*
 * Composes tray seen-state models by returning them unchanged, so
 * NotificationTrayLiveObjectUseCase passes each model through exactly as it receives it.
 */
package com.elvivik.socialcloud.sdk.core.domain.notificationtray.composer

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTraySeen

internal class NotificationTraySeenComposerUseCase () : ComposerUseCase() {

    fun execute(notiTraySeen: AmityNotificationTraySeen): AmityNotificationTraySeen {
        return notiTraySeen
    }
}
