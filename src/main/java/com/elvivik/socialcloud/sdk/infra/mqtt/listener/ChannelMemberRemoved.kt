/*
 * Handles member removals, publishing ChannelLeft and then MarkerUpdated only when the active user
 * was removed.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.MarkerEvent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MarkerEventBus
import com.syvavia.ekosdk.internal.api.dto.ChannelEventDto

class ChannelMemberRemoved : ChannelEventListener() {
    override val eventName: String
        get() = "channel.membersRemoved"

    override fun processEvent(dto: ChannelEventDto) {
        super.processEvent(dto)

        // Other members' removals get only the base channel handling.
        if (isActiveUserRemovedEvent(dto)) {
            MarkerEventBus.publish(MarkerEvent.ChannelLeft(eventName, dto))
            MarkerEventBus.publish(MarkerEvent.MarkerUpdated(eventName))
        }
    }
}
