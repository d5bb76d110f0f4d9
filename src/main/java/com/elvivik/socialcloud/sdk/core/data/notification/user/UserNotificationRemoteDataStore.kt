/*
 * Sends user notification setting reads and saves to the server through the UserNotificationApi
 * service that AmityHttpClient supplies. Each call first gets that service as a Single and then
 * flatMaps into the request, so the request is made only after the client Single emits.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.user

import com.elvivik.socialcloud.sdk.model.core.notification.AmityUserNotificationModule
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationModuleDto
import com.syvavia.ekosdk.internal.api.mapper.EkoNotificationModuleRequestMapper
import com.syvavia.ekosdk.internal.api.socket.request.NotificationSaveSettingsRequest
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

internal class UserNotificationRemoteDataStore {
    fun getSetting(): Single<EkoPushNotificationModuleDto> =
        AmityHttpClient.get(UserNotificationApi::class)
            .flatMap {
                it.getSetting()
            }

    fun saveSetting(
        isEnabled: Boolean,
        moduleModifiers: List<AmityUserNotificationModule.MODIFIER>? = null
    ): Single<JsonObject> {
        // The request is built right away, before anyone subscribes, and a null moduleModifiers
        // list is passed to the mapper unchanged.
        val request = NotificationSaveSettingsRequest.User(
            isPushNotifiable = isEnabled,
            notifiableEvents = EkoNotificationModuleRequestMapper().map(moduleModifiers)
        )
        // If getting the client fails, that error reaches the caller and saveSetting on the API is
        // never called.
        return AmityHttpClient.get(UserNotificationApi::class).flatMap {
            it.saveSetting(request)
        }
    }
}
