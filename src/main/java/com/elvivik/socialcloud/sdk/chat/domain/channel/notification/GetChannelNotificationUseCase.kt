package com.elvivik.socialcloud.sdk.chat.domain.channel.notification

import com.elvivik.socialcloud.sdk.core.data.notification.channel.ChannelNotificationRepository
import com.elvivik.socialcloud.sdk.model.chat.notification.AmityChannelNotificationSettings
import io.reactivex.rxjava3.core.Single

internal class GetChannelNotificationUseCase {

    fun execute(channelId: String): Single<AmityChannelNotificationSettings> {
        return ChannelNotificationRepository().getNotificationSettings(channelId)
    }
}
