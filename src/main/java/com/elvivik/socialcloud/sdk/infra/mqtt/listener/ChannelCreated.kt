package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.ChannelEventDto

class ChannelCreated : ChannelEventListener() {
    override val eventName: String
        get() = "channel.created"

    /**
     * A new channel cannot be stored locally yet, so every payload is processed.
     */
    override fun shouldProcessEvent(dto: ChannelEventDto): Boolean {
        return true
    }
}
