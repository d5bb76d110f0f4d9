/*
 * Handles message updates by running the inherited handling first. It then publishes a preview
 * update for each message whose sub-channel is present in the same payload.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.MessagePreviewEvent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MessagePreviewEventBus
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto

class MessageUpdated : MessageEventListener() {

    override val eventName: String get() {
        return "message.updated"
    }

    override fun processEvent(dto: MessageQueryDto) {
        super.processEvent(dto)

        // A message with no matching sub-channel in the payload publishes nothing; map is used
        // here only for its side effects.
        dto.messages.map { message ->
            dto.subChannels.firstOrNull { it.subChannelId ==  message.subChannelId }?.let {subChannel ->
                MessagePreviewEventBus.publish(MessagePreviewEvent.MessageUpdated(message, subChannel))
            }
        }
    }
}
