/*
 * Each method builds a fresh MessagePreviewLocalDataStore and returns its result as it is. The
 * repository keeps no state of its own, so any caching or threading is left to the store and the
 * caller.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.preview

import com.syvavia.ekosdk.internal.data.model.MessagePreviewEntity
import io.reactivex.rxjava3.core.Completable
import org.joda.time.DateTime

/**
 * Pass-through to MessagePreviewLocalDataStore: previews are kept locally only, one per
 * sub-channel.
 */
internal class MessagePreviewRepository {

    /**
     * Answers synchronously, and answers null when the store has no matching preview. The lookups
     * by channel id and by sub-channel id below also return a nullable preview straight away.
     */
    fun getMessagePreview(messagePreviewId: String): MessagePreviewEntity? {
        return MessagePreviewLocalDataStore().getMessagePreview(messagePreviewId)
    }

    fun getMessagePreviewByChannelId(channelId: String): MessagePreviewEntity? {
        return MessagePreviewLocalDataStore().getMessagePreviewByChannelId(channelId)
    }

    fun getMessagePreviewBySubChannelId(subChannelId: String): MessagePreviewEntity? {
        return MessagePreviewLocalDataStore().getMessagePreviewBySubChannelId(subChannelId)
    }

    fun saveMessagePreview(messagePreview: MessagePreviewEntity): Completable {
        return MessagePreviewLocalDataStore().saveMessagePreview(messagePreview)
    }

    fun saveMessagePreviews(messagePreviews: List<MessagePreviewEntity>): Completable {
        return MessagePreviewLocalDataStore().saveMessagePreviews(messagePreviews)
    }

    /**
     * Unlike the save and update methods, delete and the two clears return no Completable. They do
     * their work at once, on the calling thread.
     */
    fun deleteMessagePreview(messagePreviewId: String) {
        MessagePreviewLocalDataStore().deleteMessagePreview(messagePreviewId)
    }

    fun updateSubChannelInfo(subChannelId: String, subChannelName: String, subChannelUpdatedAt: DateTime): Completable {
        return MessagePreviewLocalDataStore().updateSubChannelInfo(subChannelId, subChannelName, subChannelUpdatedAt)
    }

    fun clearDeletedMessagePreviews() {
        MessagePreviewLocalDataStore().clearDeletedMessagePreviews()
    }

    fun clearAllMessagePreviews() {
        MessagePreviewLocalDataStore().clearAllMessagePreviews()
    }
}
