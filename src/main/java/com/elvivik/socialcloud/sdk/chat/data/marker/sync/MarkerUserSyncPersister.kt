package com.elvivik.socialcloud.sdk.chat.data.marker.sync

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.data.marker.channel.ChannelMarkerEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.marker.subchannel.SubChannelMarkerEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.marker.subchannel.SubChannelMarkerLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.marker.subchannel.UserSubChannelMarkerEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.marker.user.UserMarkerEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.marker.user.UserMarkerLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelRepository
import com.elvivik.socialcloud.sdk.chat.domain.marker.channel.SaveChannelMarkerUseCase
import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.syvavia.ekosdk.internal.api.dto.MarkerUserSyncDto
import io.reactivex.rxjava3.core.Completable

/**
 * Stores the current user's markers pushed by a user-sync event, then re-emits the sub-channels
 * and channels they belong to.
 */
internal class MarkerUserSyncPersister : QueryPersister<MarkerUserSyncDto>() {

    override fun persist(dto: MarkerUserSyncDto): Completable {
        return UserMarkerLocalDataStore().saveUserMarkers(UserMarkerEntityMapper().map(dto.userMarkers))
            .andThen(
                SubChannelMarkerLocalDataStore().saveSubChannelMarkers(
                    SubChannelMarkerEntityMapper().map(dto.subChannelMarkers)
                )
            )
            .andThen(
                SubChannelMarkerLocalDataStore().saveUserSubChannelMarkers(
                    UserSubChannelMarkerEntityMapper().map(dto.userSubChannelMarkers)
                )
            )
            .andThen(SaveChannelMarkerUseCase().execute(ChannelMarkerEntityMapper().map(dto.channelMarkers)))
            .andThen(Completable.fromCallable {
                dto.subChannelMarkers.map {
                    SubChannelRepository().updateMarkerHash(it.subChannelId, it.hashCode())
                }
            })
            .andThen(Completable.fromCallable {
                dto.userSubChannelMarkers.map {
                    SubChannelRepository().updateUserMarkerHash(it.subChannelId, it.hashCode())
                }
            })
            .andThen(Completable.fromCallable {
                dto.channelMarkers.map { ChannelRepository().updateMarkerHash(it.channelId, it.hashCode()) }
            })
    }
}
