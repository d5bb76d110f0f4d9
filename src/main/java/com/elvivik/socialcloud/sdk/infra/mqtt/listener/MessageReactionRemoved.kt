/*
 * Handles the reaction-removed message event. It marks the first reaction as a "remove", attaches
 * it to the first message as its latest reaction, and then persists the payload.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.chat.data.message.MessageEventPersister
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import io.reactivex.rxjava3.schedulers.Schedulers

class MessageReactionRemoved: MessageEventListener() {

    override val eventName: String get() {
        return "message.reactionRemoved"
    }

    override fun processEvent(dto: MessageQueryDto) {
        val reactor = dto.reactions.first()
        reactor?.eventName = "remove"
        // Only the first reaction and the first message get this linking.
        dto.messages.first()?.latestReaction = reactor
        // Persistence runs on the IO scheduler and is not awaited; failures are only logged.
        MessageEventPersister().persist(dto).subscribeOn(Schedulers.io()).doOnError { AmityLog.e(it) }
            .subscribe()
    }
}
