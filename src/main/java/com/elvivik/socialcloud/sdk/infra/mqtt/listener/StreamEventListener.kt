package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.dto.video.EkoStreamListDto
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.video.data.stream.StreamQueryPersister
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

/**
 * Base of the live stream events. Every payload is persisted, stored locally or not, so stream
 * collections filtered by status pick up streams they have not loaded yet.
 */
abstract class StreamEventListener : MqttEventListener<EkoStreamListDto>() {
    override val type: KClass<EkoStreamListDto>
        get() = EkoStreamListDto::class

    override fun processEvent(dto: EkoStreamListDto) {
        StreamQueryPersister()
            .persist(dto)
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .subscribe()
    }

    override fun shouldProcessEvent(dto: EkoStreamListDto): Boolean {
        return true
    }
}
