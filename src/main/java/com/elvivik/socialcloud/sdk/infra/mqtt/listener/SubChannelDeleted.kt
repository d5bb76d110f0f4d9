package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.chat.data.marker.subchannel.SubChannelMarkerRepository
import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelLocalDataStore
import com.elvivik.socialcloud.sdk.chat.domain.marker.channel.ReCalculateChannelUnreadInfoUseCase
import com.elvivik.socialcloud.sdk.core.MarkerEvent
import com.elvivik.socialcloud.sdk.core.MessagePreviewEvent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MarkerEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.MessagePreviewEventBus
import com.syvavia.ekosdk.internal.api.dto.SubChannelListDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Does not call super, so the list is never persisted; the listed subchannels are hard-deleted
 * locally instead.
 */
internal class SubChannelDeleted : SubChannelEventListener() {
    override val eventName: String = "message-feed.deleted"

    override fun processEvent(dto: SubChannelListDto) {
        dto.subChannels.forEach {
            val subChannelId = it.subChannelId ?: ""
            // onErrorComplete lets the preview, marker and unread-info steps run even when the
            // local delete fails.
            SubChannelLocalDataStore().hardDelete(subChannelId)
                .onErrorComplete()
                .andThen(
                    Completable.fromAction {
                        dto.subChannels.map {
                            MessagePreviewEventBus.publish(MessagePreviewEvent.SubChannelDeleted(it))
                            MarkerEventBus.publish(MarkerEvent.SubChannelDeleted(eventName, dto))
                            it.subChannelId?.let { SubChannelMarkerRepository().deleteUnreadInfoBySubChannelId(it) }
                            // Runs after this subchannel's unread info is removed, so the channel
                            // total is rebuilt without it.
                            it.channelId?.let { ReCalculateChannelUnreadInfoUseCase().execute(it) }
                        }
                    }
                )
                .subscribeOn(Schedulers.io())
                .subscribe()

            // Not chained to the delete; once per listed subchannel, a MarkerUpdated is published
            // two seconds later on an io thread.
            Single.just(true)
                .delay(2, TimeUnit.SECONDS)
                // after 2 seconds, publish a marker update event
                .doOnSuccess { MarkerEventBus.publish(MarkerEvent.MarkerUpdated(eventName)) }
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }
}
