/*
 * Base handling for follow MQTT events. Every event is accepted and passed straight to the follow
 * event persister, with no local-cache check.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.EkoFollowEventDto
import com.syvavia.ekosdk.internal.api.mapper.EkoFollowEventPersister

abstract class FollowEventListener : MqttEventListener<EkoFollowEventDto>() {
    override val type = EkoFollowEventDto::class

    override fun processEvent(dto: EkoFollowEventDto) {
        EkoFollowEventPersister.persist(dto)
    }

    override fun shouldProcessEvent(dto: EkoFollowEventDto): Boolean {
        return true
    }
}
