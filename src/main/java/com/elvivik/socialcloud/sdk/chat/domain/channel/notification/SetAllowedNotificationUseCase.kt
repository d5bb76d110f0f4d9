package com.elvivik.socialcloud.sdk.chat.domain.channel.notification

import com.elvivik.socialcloud.sdk.core.data.notification.channel.ChannelNotificationRepository
import io.reactivex.rxjava3.core.Completable

internal class SetAllowedNotificationUseCase {

    fun execute(channelId: String, allow: Boolean): Completable {
        return ChannelNotificationRepository().saveNotificationSettings(channelId, allow)
    }
}
