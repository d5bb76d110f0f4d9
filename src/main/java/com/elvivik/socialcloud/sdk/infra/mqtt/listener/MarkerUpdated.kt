/*
 * Listens for "marker.feed-updated" and publishes a marker-updated event on the marker bus for
 * every payload.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.MarkerEvent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MarkerEventBus
import com.syvavia.ekosdk.internal.api.dto.MarkerUpdatedDto

class MarkerUpdated : MqttEventListener<MarkerUpdatedDto>() {
    override val type = MarkerUpdatedDto::class

    override fun processEvent(dto: MarkerUpdatedDto) {
        // The payload is ignored, and only the event name string is sent. Subscribers learn that
        // something changed but not what.
        MarkerEventBus.publish(MarkerEvent.MarkerUpdated(eventName))
    }

    override fun shouldProcessEvent(dto: MarkerUpdatedDto): Boolean {
        return true
    }

    override val eventName: String
        get() = "marker.feed-updated"

}
