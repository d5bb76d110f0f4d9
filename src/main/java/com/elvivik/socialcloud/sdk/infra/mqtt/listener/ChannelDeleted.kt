package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.MarkerEvent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MarkerEventBus
import com.syvavia.ekosdk.internal.api.dto.ChannelEventDto

class ChannelDeleted : ChannelEventListener() {
    override val eventName: String
        get() = "channel.deleted"

    /**
     * After the base handling (the payload carries the channel marked deleted), the deletion is
     * announced to the marker engine.
     */
    override fun processEvent(dto: ChannelEventDto) {
        super.processEvent(dto)
        MarkerEventBus.publish(MarkerEvent.ChannelDeleted(eventName, dto))
    }
}
