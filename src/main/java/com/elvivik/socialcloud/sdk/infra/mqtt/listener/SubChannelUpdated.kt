/*
 * Extends the sub-channel listener to also publish a preview update for each sub-channel in an
 * updated message feed event.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.MessagePreviewEvent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MessagePreviewEventBus
import com.syvavia.ekosdk.internal.api.dto.SubChannelListDto

internal class SubChannelUpdated : SubChannelEventListener() {

    override val eventName: String = "message-feed.updated"

    override fun processEvent(dto: SubChannelListDto) {
        // Persistence starts first but is not awaited before the previews publish.
        super.processEvent(dto)

        dto.subChannels.map {
            MessagePreviewEventBus.publish(MessagePreviewEvent.SubChannelUpdated(it))
        }
    }
}
