/*
 * Fetches the user notification settings by creating a UserNotificationRepository on every call
 * and returning its Single as is, so repository errors reach the subscriber unchanged.
 */
package com.elvivik.socialcloud.sdk.core.domain.user.notification

import com.elvivik.socialcloud.sdk.core.data.notification.user.UserNotificationRepository
import com.elvivik.socialcloud.sdk.model.core.notification.AmityUserNotificationSettings
import io.reactivex.rxjava3.core.Single

internal class GetUserNotificationUseCase {

    fun execute(): Single<AmityUserNotificationSettings> {
        return UserNotificationRepository().getNotificationSettings()
    }
}
