package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.MarkerEvent
import com.elvivik.socialcloud.sdk.core.MessagePreviewEvent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MarkerEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.MessagePreviewEventBus
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto

class MessageCreated : MessageEventListener() {
    override val eventName: String
        get() = "message.created"

    /**
     * A new message cannot be stored locally yet, so every payload is processed.
     */
    override fun shouldProcessEvent(dto: MessageQueryDto): Boolean {
        return true
    }

    /**
     * After the inherited persisting, each message is announced to the marker engine, and to the
     * preview engine when its sub-channel is in the same payload.
     */
    override fun processEvent(dto: MessageQueryDto) {
        super.processEvent(dto)

        dto.messages.forEach { message ->
            MarkerEventBus.publish(MarkerEvent.NewMessage(message))
            dto.subChannels.firstOrNull { it.subChannelId == message.subChannelId }?.let { subChannel ->
                MessagePreviewEventBus.publish(MessagePreviewEvent.MessageCreated(message, subChannel))
            }
        }
    }
}
