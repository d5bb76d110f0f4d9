/*
 * Saves a sub-channel marking response locally: sub-channel, user sub-channel, channel and user
 * markers are mapped and saved in that order. Marker hashes are then recorded on the sub-channel
 * and channel repositories. The steps are chained with andThen, so each starts only after the
 * previous completes, and an error skips the rest.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.reader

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
import com.syvavia.ekosdk.internal.api.dto.SubChannelMarkingDto

import io.reactivex.rxjava3.core.Completable

internal class SubChannelReadingPersister : QueryPersister<SubChannelMarkingDto>() {

    override fun persist(dto: SubChannelMarkingDto): Completable {
        // The mappers run as soon as persist is called, because the andThen arguments are built
        // eagerly. The hash updates below sit in fromCallable, so they run only on subscription.
        return SubChannelMarkerLocalDataStore().saveSubChannelMarkers(SubChannelMarkerEntityMapper().map(dto.subChannelMarkers))
                .andThen(SubChannelMarkerLocalDataStore().saveUserSubChannelMarkers(UserSubChannelMarkerEntityMapper().map(dto.userSubChannelMarkers)))
                .andThen(SaveChannelMarkerUseCase().execute(ChannelMarkerEntityMapper().map(dto.channelMarkers)))
                .andThen(UserMarkerLocalDataStore().saveUserMarkers(UserMarkerEntityMapper().map(dto.userMarkers)))
                .andThen(Completable.fromCallable { dto.subChannelMarkers.map { SubChannelRepository().updateMarkerHash(it.subChannelId, it.hashCode()) } })
                .andThen(Completable.fromCallable { dto.userSubChannelMarkers.map { SubChannelRepository().updateUserMarkerHash(it.subChannelId, it.hashCode()) } })
                .andThen(Completable.fromCallable { dto.channelMarkers.map { ChannelRepository().updateMarkerHash(it.channelId, it.hashCode()) } })
    }
}
