package com.elvivik.socialcloud.sdk.chat.domain.channel

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import io.reactivex.rxjava3.core.Flowable

internal class GetChannelsUseCase {

    /**
     * The channels are fetched and stored, then observed locally; every emission is composed.
     */
    fun execute(channelIds: List<String>): Flowable<List<AmityChannel>> {
        return ChannelRepository()
            .getChannels(channelIds)
            .map { channels -> channels.map { ChannelComposerUseCase().execute(it) } }
    }
}
