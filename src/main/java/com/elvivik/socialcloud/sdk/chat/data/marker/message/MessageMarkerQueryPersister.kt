/*
 * Stores every section of a message-marker query response, then tells the subchannel and channel
 * repositories what changed. The andThen chain runs the steps strictly in order, and each starts
 * only after the previous one completes. An error stops the chain, so later sections and both
 * notifications are skipped. The mappers run eagerly when persist builds the chain, before
 * subscription, but the saves wait for subscription where the store defers them, as
 * saveMessageMarkers does.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.message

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
import com.syvavia.ekosdk.internal.api.dto.MessageMarkerQueryDto
import io.reactivex.rxjava3.core.Completable

internal class MessageMarkerQueryPersister : QueryPersister<MessageMarkerQueryDto>() {
    override fun persist(dto: MessageMarkerQueryDto): Completable {
        return MessageMarkerLocalDataStore().saveMessageMarkers(
            MessageMarkerEntityMapper().map(dto.messageMarkers)
        ).andThen(
            SubChannelMarkerLocalDataStore().saveSubChannelMarkers(
                SubChannelMarkerEntityMapper().map(dto.subChannelMarkers)
            )
        ).andThen(
            SubChannelMarkerLocalDataStore().saveUserSubChannelMarkers(
                UserSubChannelMarkerEntityMapper().map(dto.userSubChannelMarkers)
            )
        ).andThen(SaveChannelMarkerUseCase().execute(ChannelMarkerEntityMapper().map(dto.channelMarkers)))
            .andThen(
                UserMarkerLocalDataStore().saveUserMarkers(
                    UserMarkerEntityMapper().map(dto.userMarkers)
                )
            ).andThen(
                Completable.fromCallable {
                    // Subchannel ids are taken from userSubChannelMarkers, not subChannelMarkers.
                    // Duplicates are passed on unchanged.
                    val subChannelsId = dto.userSubChannelMarkers.map { it.subChannelId }
                    SubChannelRepository().notifySubChannelChanges(subChannelsId)
                }
            ).andThen(
                Completable.fromCallable {
                    // Channels are notified last, only after every save and the subchannel
                    // notification have completed.
                    val channelsId = dto.channelMarkers.map { it.channelId }
                    ChannelRepository().notifyChannelsChanges(channelsId)
                }
            )
    }
}
