/*
 * Persists a read-users query result in the same order as the delivered-users persister. It saves
 * the users when present, then the message and sub-channel marker entities, then each marker's
 * hashCode() as the marker hash of its message or sub-channel. Every step waits for the previous
 * one through andThen, so a failing step leaves the later writes undone.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.readuser

import com.elvivik.socialcloud.sdk.chat.data.marker.message.MessageMarkerEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.marker.message.MessageMarkerLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.marker.subchannel.SubChannelMarkerEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.marker.subchannel.SubChannelMarkerLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelRepository
import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.user.UserListPersister
import com.syvavia.ekosdk.internal.api.dto.MessageReadUsersQueryDto
import io.reactivex.rxjava3.core.Completable

internal class MessageReadUsersPersister : QueryPersister<MessageReadUsersQueryDto>() {
    override fun persist(dto: MessageReadUsersQueryDto): Completable {
        return run {
            (dto.users?.let {
                // A null user list is skipped by starting the chain from Completable.complete().
                UserListPersister().persist(it)
            } ?: Completable.complete())
                .andThen(
                    MessageMarkerLocalDataStore().saveMessageMarkers(
                        MessageMarkerEntityMapper().map(dto.messageMarkers)
                    )
                )
                .andThen(
                    SubChannelMarkerLocalDataStore().saveSubChannelMarkers(
                        SubChannelMarkerEntityMapper().map(dto.subChannelMarkers)
                    )
                )
                .andThen(
                    Completable.fromCallable {
                        // Runs at subscription, after both marker saves; each message marker
                        // passes its messageId and its hashCode() to updateMarkerHash.
                        dto.messageMarkers.map {
                            MessageRepository().updateMarkerHash(it.messageId, it.hashCode())
                        }
                    }
                )
                .andThen(
                    Completable.fromCallable {
                        // The same step for sub-channels, keyed by subChannelId.
                        dto.subChannelMarkers.map {
                            SubChannelRepository().updateMarkerHash(it.subChannelId, it.hashCode())
                        }
                    }
                )
        }
    }
}
