/*
 * Gives callers channel notification settings as domain values. Each call creates a new
 * ChannelNotificationRemoteDataStore. Saving discards the server's JSON reply and keeps only
 * completion or error, while reading maps the returned DTO through EkoPushNotificationMapper.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.channel

import com.elvivik.socialcloud.sdk.model.chat.notification.AmityChannelNotificationSettings
import com.syvavia.ekosdk.internal.mapper.EkoPushNotificationMapper

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ChannelNotificationRepository {

    fun saveNotificationSettings(
        channelId: String,
        allowed: Boolean,
    ): Completable {
        return ChannelNotificationRemoteDataStore().saveSetting(channelId, allowed)
            .ignoreElement()
    }

    fun getNotificationSettings(
        channelId: String
    ): Single<AmityChannelNotificationSettings> {
        // A new mapper is created for each emitted DTO, and request errors pass through map
        // unchanged.
        return ChannelNotificationRemoteDataStore().getSetting(channelId)
            .map { eventDto ->  EkoPushNotificationMapper().mapToChannelNotificationSettings(eventDto) }
    }
}
