/*
 * Turns each marker update event into a MarkerUpdated notice on the marker event bus, always
 * accepting the event.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.MarkerEvent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MarkerEventBus
import com.syvavia.ekosdk.internal.api.dto.SubChannelMarkerUpdatedDto
import kotlin.reflect.KClass

internal class SubChannelMarkerUpdated : MqttEventListener<SubChannelMarkerUpdatedDto>() {
    override val eventName: String = "marker.userFeed-updated"
    override val type: KClass<SubChannelMarkerUpdatedDto> = SubChannelMarkerUpdatedDto::class

    override fun processEvent(dto: SubChannelMarkerUpdatedDto) {
        // The payload is not read; subscribers get only the event name, not marker data.
        MarkerEventBus.publish(MarkerEvent.MarkerUpdated(eventName))
    }

    override fun shouldProcessEvent(dto: SubChannelMarkerUpdatedDto): Boolean = true
}
