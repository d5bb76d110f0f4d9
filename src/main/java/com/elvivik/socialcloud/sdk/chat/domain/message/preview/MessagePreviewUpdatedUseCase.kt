package com.elvivik.socialcloud.sdk.chat.domain.message.preview

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.data.message.preview.MessagePreviewRepository
import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelRepository
import com.syvavia.ekosdk.internal.data.model.MessagePreviewEntity
import io.reactivex.rxjava3.core.Completable

internal class MessagePreviewUpdatedUseCase {

    /**
     * An edited (or, where previews keep deleted messages, deleted) message replaces the stored
     * preview only when it is the message that preview shows and the change is not older than it.
     * Returns null when no stored preview shows the message.
     */
    fun execute(messagePreview: MessagePreviewEntity): Completable? {
        val repository = MessagePreviewRepository()
        val cache = repository.getMessagePreview(messagePreview.messagePreviewId) ?: return null
        val cachedUpdatedAt = cache.updatedAt
        val updatedAt = messagePreview.updatedAt
        if (cachedUpdatedAt != null && updatedAt != null && cachedUpdatedAt.isAfter(updatedAt)) {
            return null
        }
        return repository.saveMessagePreview(messagePreview)
            .andThen(Completable.fromAction {
                SubChannelRepository().notifyChanges(messagePreview.subChannelId)
            })
            .andThen(Completable.fromAction {
                if (repository.getMessagePreviewByChannelId(messagePreview.channelId)?.messagePreviewId
                    == messagePreview.messagePreviewId
                ) {
                    ChannelRepository().notifyChanges(messagePreview.channelId)
                }
            })
    }
}
