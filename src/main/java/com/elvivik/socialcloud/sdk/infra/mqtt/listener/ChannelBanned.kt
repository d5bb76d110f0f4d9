package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.MarkerEvent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MarkerEventBus
import com.syvavia.ekosdk.internal.api.dto.ChannelEventDto

class ChannelBanned : ChannelEventListener() {
    override val eventName: String
        get() = "channel.banned"

    /**
     * After the base handling, a ban of the logged-in user is announced to the marker engine.
     */
    override fun processEvent(dto: ChannelEventDto) {
        super.processEvent(dto)
        if (isActiveUserBannedEvent(dto)) {
            MarkerEventBus.publish(MarkerEvent.ChannelBan(eventName, dto))
        }
    }
}
