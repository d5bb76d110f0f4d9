/*
 * Handles channel joins: after the shared channel handling it publishes a marker update, then
 * resolves unread information for each joined channel; every event is accepted.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.chat.domain.marker.channel.ResolveChannelUnreadInfoUseCase
import com.elvivik.socialcloud.sdk.core.MarkerEvent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MarkerEventBus
import com.syvavia.ekosdk.internal.api.dto.ChannelEventDto

class ChannelJoined : ChannelEventListener() {
    override val eventName: String
        get() = "channel.joined"

    override fun shouldProcessEvent(dto: ChannelEventDto): Boolean {
        // NOTE: bypass the should process event check.
        return true
    }

    override fun processEvent(dto: ChannelEventDto) {
        super.processEvent(dto)
        MarkerEventBus.publish(MarkerEvent.MarkerUpdated(eventName))
        // An empty channel list gives an empty id list.
        val channelIds = dto.channelDtoList.map { it.channelId }
        ResolveChannelUnreadInfoUseCase()
            .execute(channelIds)
    }
}
