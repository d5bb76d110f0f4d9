/*
 * Wraps the remote store for user notification settings. It turns the save reply into a plain
 * completion signal and maps the fetched DTO into the public settings model. A new remote data
 * store is created for each call.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.user

import com.elvivik.socialcloud.sdk.model.core.notification.AmityUserNotificationModule
import com.elvivik.socialcloud.sdk.model.core.notification.AmityUserNotificationSettings
import com.syvavia.ekosdk.internal.mapper.EkoPushNotificationMapper

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class UserNotificationRepository {
    fun saveNotificationSettings(
        isEnabled: Boolean,
        moduleModifiers: List<AmityUserNotificationModule.MODIFIER>? = null
    ): Completable {
        // ignoreElement discards the server's JSON reply, so callers see only completion or the
        // error.
        return UserNotificationRemoteDataStore().saveSetting(
            isEnabled, moduleModifiers
        )
            .ignoreElement()
    }

    fun getNotificationSettings(): Single<AmityUserNotificationSettings> {
        return UserNotificationRemoteDataStore().getSetting()
            .map {
                EkoPushNotificationMapper().mapToUserNotificationSettings(it)
            }
    }
}
