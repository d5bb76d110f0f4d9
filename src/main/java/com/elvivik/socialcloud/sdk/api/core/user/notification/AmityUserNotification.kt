/*
 * Exposes user notification settings as Rx types. Each call builds a fresh use case and returns
 * its stream unchanged, so no state is kept here; enabling and disabling share
 * UpdateUserNotificationUseCase, differing in the flag passed.
 */
package com.elvivik.socialcloud.sdk.api.core.user.notification

import com.elvivik.socialcloud.sdk.core.domain.user.notification.GetUserNotificationUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.notification.UpdateUserNotificationUseCase
import com.elvivik.socialcloud.sdk.model.core.notification.AmityUserNotificationModule
import com.elvivik.socialcloud.sdk.model.core.notification.AmityUserNotificationSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class AmityUserNotification {

    /**
     * The default null list is passed on unchanged, along with true.
     */
    fun enable(moduleModifiers: List<AmityUserNotificationModule.MODIFIER>? = null): Completable {
        return UpdateUserNotificationUseCase().execute(true, moduleModifiers)
    }

    fun disableAllNotifications(): Completable {
        return UpdateUserNotificationUseCase().execute(false)
    }

    fun getSettings(): Single<AmityUserNotificationSettings> {
        return GetUserNotificationUseCase().execute()
    }
}
