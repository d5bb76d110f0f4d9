package com.elvivik.socialcloud.sdk.chat.domain.message.preview

import com.elvivik.socialcloud.sdk.chat.data.message.preview.MessagePreviewEntityMapper
import com.elvivik.socialcloud.sdk.core.MessagePreviewEvent
import com.syvavia.ekosdk.internal.data.model.MessagePreviewEntity

internal class MessageEventToMessagePreviewUseCase {

    /**
     * Builds the preview of the event's message joined with its sub-channel. Returns null for
     * events that carry no message, or when the sub-channel has no id.
     */
    fun execute(event: MessagePreviewEvent): MessagePreviewEntity? {
        val (message, subChannel) = when (event) {
            is MessagePreviewEvent.MessageCreated -> event.message to event.subChannel
            is MessagePreviewEvent.MessageUpdated -> event.message to event.subChannel
            is MessagePreviewEvent.MessageDeleted -> event.message to event.subChannel
            else -> return null
        }
        val mapper = MessagePreviewEntityMapper()
        val subChannelInfo = mapper.toSubChannelInfo(subChannel) ?: return null
        return mapper.map(Pair(mapper.toMesssagePreview(message), subChannelInfo))
    }
}
