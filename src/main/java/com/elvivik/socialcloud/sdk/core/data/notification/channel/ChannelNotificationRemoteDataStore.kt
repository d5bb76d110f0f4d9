/*
 * Performs the channel notification setting calls. Each method gets a ChannelNotificationApi from
 * AmityHttpClient as a Single and chains the request with flatMap. A failure to get the client
 * therefore becomes the error of the returned Single.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.channel

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationEventDto
import com.syvavia.ekosdk.internal.api.socket.request.NotificationSaveSettingsRequest
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

class ChannelNotificationRemoteDataStore {

    /**
     * Only channelId is passed, so the level query keeps its default of channel.
     */
    fun getSetting(channelId: String): Single<EkoPushNotificationEventDto> {
        return AmityHttpClient.get(ChannelNotificationApi::class)
            .flatMap { httpClient ->
                httpClient.getSetting(channelId = channelId)
            }
    }

    fun saveSetting(
        channelId: String,
        allowed: Boolean,
    ) : Single<JsonObject> {
        // The request is built before the client is fetched, so every subscription to the returned
        // Single sends this same request object.
        val request = NotificationSaveSettingsRequest.Channel(
            channelId,
            allowed,
        )
        return AmityHttpClient.get(ChannelNotificationApi::class)
            .flatMap { httpClient ->
                httpClient.saveSetting(request)
            }
    }
}
