/*
 * Controls notifications for one channel: enable() and disable() both run
 * SetAllowedNotificationUseCase, with allow set to true or false, and getSettings() fetches the
 * current settings through GetChannelNotificationUseCase. Each call builds a new use case and
 * returns its Completable or Single.
 */
package com.elvivik.socialcloud.sdk.api.chat.notification

import com.elvivik.socialcloud.sdk.chat.domain.channel.notification.GetChannelNotificationUseCase
import com.elvivik.socialcloud.sdk.chat.domain.channel.notification.SetAllowedNotificationUseCase
import com.elvivik.socialcloud.sdk.model.chat.notification.AmityChannelNotificationSettings

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class AmityChannelNotification(
    private val channelId: String
) {

    fun enable(): Completable {
        return SetAllowedNotificationUseCase().execute(
            channelId = channelId,
            allow = true
        )
    }

    fun disable(): Completable {
        return SetAllowedNotificationUseCase().execute(
            channelId = channelId,
            allow = false
        )
    }

    fun getSettings(): Single<AmityChannelNotificationSettings> {
        return GetChannelNotificationUseCase().execute(channelId)
    }
}
