/*
 * Listens for "marker.marked-message" and republishes every payload, unfiltered, on the marker
 * event bus as a marked-message event.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.MarkerEvent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MarkerEventBus
import com.syvavia.ekosdk.internal.api.dto.MarkedMessageDto

class MarkerMarkedMessage : MqttEventListener<MarkedMessageDto>() {
    override val type = MarkedMessageDto::class
    override val eventName: String
        get() = "marker.marked-message"

    override fun processEvent(dto: MarkedMessageDto) {
        // The whole payload is passed through unchanged inside the event wrapper.
        MarkerEventBus.publish(MarkerEvent.MarkedMessage(dto))
    }

    override fun shouldProcessEvent(dto: MarkedMessageDto): Boolean {
        return true
    }
}
