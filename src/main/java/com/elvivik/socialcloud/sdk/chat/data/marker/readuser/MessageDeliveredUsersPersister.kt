/*
 * Saves the result of a delivered-users query locally as one sequential Completable chain. It
 * persists the optional users first, then maps message and sub-channel markers to entities and
 * saves them, and last records each marker's hashCode() on its message or sub-channel. With
 * andThen each step starts only after the previous one completes, and an error in any step skips
 * all later ones.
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
import com.syvavia.ekosdk.internal.api.dto.MessageDeliveredUsersQueryDto
import io.reactivex.rxjava3.core.Completable

internal class MessageDeliveredUsersPersister : QueryPersister<MessageDeliveredUsersQueryDto>() {
    override fun persist(dto: MessageDeliveredUsersQueryDto): Completable {
        // Both mapper calls run as soon as persist is called, because the andThen arguments are
        // built while the chain is assembled, not when it is subscribed.
        return run {
            // Users are persisted first when present; otherwise the chain starts from complete().
            (dto.users?.let { UserListPersister().persist(it) } ?: Completable.complete())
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
                        dto.messageMarkers.map {
                            // fromCallable holds this loop until subscription, so each message's
                            // hash is written only after both marker saves complete.
                            MessageRepository().updateMarkerHash(it.messageId, it.hashCode())
                        }
                    }
                )
                .andThen(
                    Completable.fromCallable {
                        dto.subChannelMarkers.map {
                            // The same deferred step for sub-channels, keyed by subChannelId and
                            // given each sub-channel marker's hashCode().
                            SubChannelRepository().updateMarkerHash(it.subChannelId, it.hashCode())
                        }
                    }
                )
        }
    }
}
