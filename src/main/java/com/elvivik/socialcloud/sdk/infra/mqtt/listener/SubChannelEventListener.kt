/*
 * Persists MQTT sub-channel list events in the background, only for sub-channels already stored
 * locally; subclasses supply the event name.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelQueryPersister
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.api.dto.SubChannelListDto
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

internal abstract class SubChannelEventListener : MqttEventListener<SubChannelListDto>() {
    override val type: KClass<SubChannelListDto> = SubChannelListDto::class

    override fun processEvent(dto: SubChannelListDto) {
        // Runs on the io scheduler and only logs errors, so this returns before storing finishes.
        SubChannelQueryPersister().persist(dto).subscribeOn(Schedulers.io()).doOnError { AmityLog.e(it) }.subscribe()
    }

    override fun shouldProcessEvent(dto: SubChannelListDto): Boolean {
        // Only the first sub-channel's id decides; a null id skips the event.
        val subChannelId = dto.subChannels.first().subChannelId
        return subChannelId?.let {
            SubChannelLocalDataStore().hasInLocal(subChannelId)
        } ?: false
    }
}
