/*
 * Saves the user notification settings: each call creates a UserNotificationRepository, hands it
 * the enabled flag and optional module modifiers unchanged, and returns its Completable, so
 * completion and errors come straight from the repository.
 */
package com.elvivik.socialcloud.sdk.core.domain.user.notification

import com.elvivik.socialcloud.sdk.core.data.notification.user.UserNotificationRepository
import com.elvivik.socialcloud.sdk.model.core.notification.AmityUserNotificationModule
import io.reactivex.rxjava3.core.Completable

internal class UpdateUserNotificationUseCase {

    /**
     * A null modifier list changes only whether notifications are enabled at all.
     */
    fun execute(
        isEnabled: Boolean,
        moduleModifiers: List<AmityUserNotificationModule.MODIFIER>? = null
    ): Completable {
        return UserNotificationRepository().saveNotificationSettings(isEnabled, moduleModifiers)
    }
}
