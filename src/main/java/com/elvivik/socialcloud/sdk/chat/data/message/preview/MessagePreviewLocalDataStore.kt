/*
 * Reads and writes cached message previews through the message preview DAO, taken from
 * UserDatabase.get() on every call. Saves and the sub-channel info update are wrapped in
 * Completable.fromAction, so they touch the database only when subscribed. Lookups, single deletes
 * and clears run at once on the calling thread.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.preview

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.MessagePreviewEntity
import io.reactivex.rxjava3.core.Completable
import org.joda.time.DateTime

internal class MessagePreviewLocalDataStore {

    fun getMessagePreview(messagePreviewId: String): MessagePreviewEntity? {
        // Looks up by preview id, whereas getMessagePreviewBySubChannelId passes a sub-channel id
        // to a different DAO query.
        return UserDatabase.get().messagePreviewDao().getByIdMessageIdNow(messagePreviewId)
    }

    fun getMessagePreviewByChannelId(channelId: String): MessagePreviewEntity? {
        return UserDatabase.get().messagePreviewDao().getByChannelId(channelId)
    }

    fun getMessagePreviewBySubChannelId(subChannelId: String): MessagePreviewEntity? {
        return UserDatabase.get().messagePreviewDao().getByIdNow(subChannelId)
    }

    fun saveMessagePreviews(messagePreviews: List<MessagePreviewEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().messagePreviewDao().save(messagePreviews)
        }
    }

    fun saveMessagePreview(messagePreview: MessagePreviewEntity): Completable {
        return Completable.fromAction {
            // A single preview goes through the same list save that saveMessagePreviews uses.
            UserDatabase.get().messagePreviewDao().save(listOf(messagePreview))
        }
    }

    fun deleteMessagePreview(messagePreviewId: String) {
        UserDatabase.get().messagePreviewDao().deleteById(messagePreviewId)
    }

    fun updateSubChannelInfo(subChannelId: String, subChannelName: String, subChannelUpdatedAt: DateTime): Completable {
        return Completable.fromAction {
            UserDatabase.get().messagePreviewDao().updateSubChannelInfo(subChannelId, subChannelName, subChannelUpdatedAt)
        }
    }

    fun clearDeletedMessagePreviews() {
        UserDatabase.get().messagePreviewDao().clearDeletedMessagePreviews()
    }

    fun clearAllMessagePreviews() {
        UserDatabase.get().messagePreviewDao().deleteAll()
    }
}
