/*
 * Handles channel leaves and publishes a ChannelLeft marker only when the active user is the one
 * removed.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.core.MarkerEvent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MarkerEventBus
import com.syvavia.ekosdk.internal.api.dto.ChannelEventDto

class ChannelLeft : ChannelEventListener() {
    override val eventName: String
        get() = "channel.left"

    override fun processEvent(dto: ChannelEventDto) {
        // For other members' leaves, each channel copy takes its stored message preview id from
        // ChannelRepository before the base handling runs.
        val modifiedDto = if (isActiveUserRemovedEvent(dto)) {
            dto
        } else {
            val channelDto =
                dto.channelDtoList.map { it.copy(messagePreviewId = ChannelRepository().getMessagePreviewId(it.channelId)) }
            dto.copy(channelDtoList = channelDto)
        }

        super.processEvent(modifiedDto)
        // In this branch modifiedDto is the original dto, so the check gives the same result.
        if (isActiveUserRemovedEvent(modifiedDto)) {
            MarkerEventBus.publish(MarkerEvent.ChannelLeft(eventName, modifiedDto))
        }
    }
}
