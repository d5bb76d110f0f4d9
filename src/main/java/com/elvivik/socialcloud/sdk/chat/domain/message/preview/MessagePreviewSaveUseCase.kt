/*
 * Decides whether a new message preview replaces the stored previews of its sub-channel and its
 * channel, and builds the chain that writes it. The stored sub-channel preview is compared by
 * segment, and the channel preview by creation time through isCreatedBefore. The preview row is
 * saved first, then the sub-channel is pointed at it, then the channel when it qualifies. The
 * stored previews are read when execute is called, while the writes happen only when the returned
 * Completable is subscribed.
 */
package com.elvivik.socialcloud.sdk.chat.domain.message.preview

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.data.message.preview.MessagePreviewRepository
import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelRepository
import com.syvavia.ekosdk.internal.data.model.MessagePreviewEntity
import io.reactivex.rxjava3.core.Completable

internal class MessagePreviewSaveUseCase {

    /**
     * A new message becomes the preview of its sub-channel unless the stored preview is a later
     * message, and the preview of its channel unless the channel's preview was created later.
     * Returns null when the message is older than the sub-channel's preview.
     */
    fun execute(messagePreview: MessagePreviewEntity): Completable? {
        val repository = MessagePreviewRepository()
        val subChannelPreview = repository.getMessagePreviewBySubChannelId(messagePreview.subChannelId)
        // A stored preview with the same id never blocks its own replacement. Otherwise a stored
        // segment of 5 against a new segment of 3 rejects the new one, while equal segments let it
        // through.
        if (subChannelPreview != null
            && subChannelPreview.messagePreviewId != messagePreview.messagePreviewId
            && subChannelPreview.segment > messagePreview.segment
        ) {
            return null
        }
        val channelPreview = repository.getMessagePreviewByChannelId(messagePreview.channelId)
        val isChannelPreview = channelPreview == null
                || channelPreview.messagePreviewId == messagePreview.messagePreviewId
                || isCreatedBefore(channelPreview, messagePreview)

        // The preview row is saved before the sub-channel and channel are pointed at its id, and
        // each later step runs only if the one before it completed.
        return repository.saveMessagePreview(messagePreview)
            .andThen(
                SubChannelRepository()
                    .updateMessagePreview(messagePreview.subChannelId, messagePreview.messagePreviewId)
            )
            .andThen(
                if (isChannelPreview) {
                    ChannelRepository()
                        .updateMessagePreview(messagePreview.channelId, messagePreview.messagePreviewId)
                } else {
                    Completable.complete()
                }
            )
    }

    private fun isCreatedBefore(current: MessagePreviewEntity, candidate: MessagePreviewEntity): Boolean {
        // A stored preview with no creation time always yields to the candidate, and a candidate
        // with no time never displaces a timed one. With both times set, equal times count as
        // created before, so the newer write wins a tie.
        val currentCreatedAt = current.createdAt ?: return true
        val candidateCreatedAt = candidate.createdAt ?: return false
        return !currentCreatedAt.isAfter(candidateCreatedAt)
    }
}
