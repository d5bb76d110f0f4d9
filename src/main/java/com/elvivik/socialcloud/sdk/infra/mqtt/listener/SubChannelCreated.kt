package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.MarkerEvent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MarkerEventBus
import com.syvavia.ekosdk.internal.api.dto.SubChannelListDto

internal class SubChannelCreated : SubChannelEventListener() {
    override val eventName: String = "message-feed.created"

    /**
     * A new sub-channel cannot be stored locally yet, so every payload is processed.
     */
    override fun shouldProcessEvent(dto: SubChannelListDto): Boolean = true

    override fun processEvent(dto: SubChannelListDto) {
        super.processEvent(dto)
        MarkerEventBus.publish(MarkerEvent.SubChannelCreated(eventName, dto))
    }
}
