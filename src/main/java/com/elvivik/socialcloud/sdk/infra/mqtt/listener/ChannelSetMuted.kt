/*
 * Sets a channel's muted flag from the event's mute timeout.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.syvavia.ekosdk.internal.api.dto.ChannelMutedDto

class ChannelSetMuted : ChannelMutedEventListener() {
    override val eventName: String
        get() = "channel.setMuted"

    /**
     * A null channelId is ignored.
     */
    override fun processEvent(dto: ChannelMutedDto) {
        val channelId = dto.channelId
        if (channelId != null) {
            // Muted only when a timeout exists and lies in the future: one a minute ahead gives
            // true, a past or null timeout gives false.
            if (dto.muteTimeout != null && dto.muteTimeout!!.isAfterNow)
                ChannelRepository().setIsMutedChannel(channelId, true)
            else
                ChannelRepository().setIsMutedChannel(channelId, false)
        }
    }
}
