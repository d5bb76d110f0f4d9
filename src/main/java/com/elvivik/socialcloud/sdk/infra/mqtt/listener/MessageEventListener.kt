package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.chat.data.message.MessageEventPersister
import com.elvivik.socialcloud.sdk.chat.data.message.MessageLocalDataStore
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

/**
 * Base of the message events: the payload is persisted on the io scheduler, and errors are
 * logged.
 */
abstract class MessageEventListener : MqttEventListener<MessageQueryDto>() {
    override val type: KClass<MessageQueryDto>
        get() = MessageQueryDto::class

    override fun processEvent(dto: MessageQueryDto) {
        MessageEventPersister()
            .persist(dto)
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .subscribe()
    }

    /**
     * Only the first message decides: events for messages not stored locally are dropped, as is a
     * payload without messages.
     */
    override fun shouldProcessEvent(dto: MessageQueryDto): Boolean {
        return dto.messages.firstOrNull()?.messageId?.let {
            MessageLocalDataStore().hasInLocal(it)
        } ?: false
    }
}
