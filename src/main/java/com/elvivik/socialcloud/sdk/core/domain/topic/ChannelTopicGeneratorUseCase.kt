/*
 * Builds a channel's realtime topic from the current network id and the channel id; it waits for
 * currentNetworkId, so it emits only once the current user is stored.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import io.reactivex.rxjava3.core.Single

/**
 * Events of one channel: "{networkId}/channel/{channelId}".
 */
internal class ChannelTopicGeneratorUseCase : TopicGenerationUseCase() {

    fun execute(channel: AmityChannel): Single<String> {
        return currentNetworkId().map { networkId -> "$networkId/channel/${channel.channelId}" }
    }
}
