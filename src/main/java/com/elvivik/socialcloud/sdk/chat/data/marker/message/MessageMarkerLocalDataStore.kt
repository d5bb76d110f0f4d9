/*
 * Reads and writes message markers, and pages of read or delivered users, through the UserDatabase
 * DAOs. The Completable methods do nothing until subscribed. The plain methods run at once on the
 * caller's thread. Saving with previous-marker updates stores a marker only when its message was
 * sent by the current user. It then pushes the marker's read and delivered counts to the
 * subchannel's markers, using the marker's createdAt.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.message

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.chat.message.MessageDeliveredMembershipFilter
import com.elvivik.socialcloud.sdk.model.chat.message.MessageReadMembershipFilter
import com.syvavia.ekosdk.internal.MessageMarkerEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

internal class MessageMarkerLocalDataStore {

    /**
     * This is a synchronous lookup that returns null when no marker is stored for the id.
     */
    fun getMessageMarker(messageId: String): MessageMarkerEntity? {
        return UserDatabase.get().messageMarkerDao().getByIdNow(messageId)
    }

    /**
     * The write is deferred, so every subscription saves the list again.
     */
    fun saveMessageMarkers(messageMarkers: List<MessageMarkerEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().messageMarkerDao().save(messageMarkers)
        }
    }

    /**
     * All markers are processed in one action. If one throws, the Completable errors and the
     * remaining markers are skipped, and markers already handled are not undone here.
     */
    fun saveAndUpdatePreviousMessageMarkers(messageMarkers: List<MessageMarkerEntity>): Completable {
        return Completable.fromAction {
            messageMarkers.forEach { messageMarker ->
                saveAndUpdatePreviousMessageMarker(messageMarker)
            }
        }
    }

    fun saveAndUpdatePreviousMessageMarker(marker: MessageMarkerEntity) {
        val messageDao = UserDatabase.get().messageDao()
        // A failed lookup is treated the same as a missing message.
        val messageEntity = try {
            messageDao.getByMessageIdNow(marker.messageId)
        } catch (ex: Exception) {
            null
        }
        // With no stored message, the left side is null, so this matches only if getUserId() also
        // returns null.
        val isSenderSameCreator = messageEntity?.userId == AmityCoreClient.getUserId()
        val messageMarkerDao = UserDatabase.get().messageMarkerDao()
        // Markers on other users' messages are not saved, but the two updates below still run for
        // them.
        if (isSenderSameCreator) {
            messageMarkerDao.save(listOf(marker))
        }
        // The read count is updated first and the delivered count second, both with the marker's
        // createdAt.
        messageMarkerDao.updatePreviousMarkersReadCount(
            marker.subChannelId,
            marker.readCount,
            marker.createdAt
        )
        messageMarkerDao.updatePreviousMarkersDeliveredCount(
            marker.subChannelId,
            marker.deliveredCount,
            marker.createdAt
        )
    }

    /**
     * This is the synchronous counterpart of saveMessageMarkers and writes immediately.
     */
    fun saveLocalMessageMarkers(markers: List<MessageMarkerEntity>) {
        UserDatabase.get().messageMarkerDao().save(markers)
    }

    /**
     * Returns a paging source of locally stored users who read the message, narrowed by the
     * membership filters.
     */
    fun getMessageReadUsersPagingSource(
        messageId: String,
        memberships: List<MessageReadMembershipFilter>,
    ): PagingSource<Int, UserEntity> {
        return UserDatabase.get().messageReadUsersPagingDao()
            .getMessageReadUsersPagingSource(messageId, memberships)
    }

    fun getMessageDeliveredUsersPagingSource(
        messageId: String,
        memberships: List<MessageDeliveredMembershipFilter>,
    ): PagingSource<Int, UserEntity> {
        return UserDatabase.get().messageDeliveredUsersPagingDao()
            .getMessageDeliveredUsersPagingSource(messageId, memberships)
    }
}
