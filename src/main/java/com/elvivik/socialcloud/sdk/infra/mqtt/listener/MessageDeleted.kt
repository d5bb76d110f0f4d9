package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.MessagePreviewEvent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MessagePreviewEventBus
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto

class MessageDeleted : MessageEventListener() {
    override val eventName: String
        get() = "message.deleted"

    /**
     * After the inherited persisting (the payload carries the message marked deleted), the
     * preview engine is told for each message whose sub-channel is in the same payload.
     */
    override fun processEvent(dto: MessageQueryDto) {
        super.processEvent(dto)

        dto.messages.forEach { message ->
            dto.subChannels.firstOrNull { it.subChannelId == message.subChannelId }?.let { subChannel ->
                MessagePreviewEventBus.publish(MessagePreviewEvent.MessageDeleted(message, subChannel))
            }
        }
    }
}
