/*
 * Unregisters all users from device notifications through a new device notification repository and
 * returns its Completable unchanged.
 */
package com.elvivik.socialcloud.sdk.core.domain.notification

import com.elvivik.socialcloud.sdk.core.data.notification.device.DeviceNotificationRepository
import io.reactivex.rxjava3.core.Completable

class UnregisterAllUsersForNotificationUseCase {

    fun execute(): Completable {
        return DeviceNotificationRepository().unregisterAll()
    }
}
