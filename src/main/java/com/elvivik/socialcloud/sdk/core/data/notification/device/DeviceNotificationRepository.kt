package com.elvivik.socialcloud.sdk.core.data.notification.device

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.EkoNotificationApi
import com.syvavia.ekosdk.internal.api.http.request.UnregisterDeviceForPushNotificationRequest
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.model.EkoPushConfig
import io.reactivex.rxjava3.core.Completable

/**
 * Push registration of this device. The push service watches the stored push configs and
 * registers or unregisters the device token as they change.
 */
class DeviceNotificationRepository {

    /**
     * Marks push notifications wanted for the current user on this device; the device token is
     * sent once it is known. Completes without change when no user is logged in.
     */
    fun register(): Completable {
        return Completable.fromAction {
            val database = EkoDatabase.get()
            val account = database.accountDao().currentAccountNow ?: return@fromAction
            database.pushConfigDao().insert(
                EkoPushConfig(
                    userId = account.userId,
                    deviceId = account.deviceId ?: "",
                    state = EkoPushConfig.State.REGISTERED
                )
            )
        }
    }

    /**
     * Asks the server to stop pushing to this device for every user, then forgets the local push
     * configs. A failed request leaves the configs in place and fails the Completable. Completes
     * without a request when no user is logged in.
     */
    fun unregisterAll(): Completable {
        return Completable.defer {
            val database = EkoDatabase.get()
            val account = database.accountDao().currentAccountNow
                ?: return@defer Completable.complete()
            database.apiKeyDao().currentApiKeySingle
                .flatMap { key ->
                    AmityHttpClient.get(EkoNotificationApi::class).flatMap { api ->
                        api.unregisterNotificationToken(
                            key.apiKey,
                            UnregisterDeviceForPushNotificationRequest.create(null, account.deviceId)
                        )
                    }
                }
                .ignoreElement()
                .andThen(Completable.fromAction { database.pushConfigDao().deleteAll() })
        }
    }
}
