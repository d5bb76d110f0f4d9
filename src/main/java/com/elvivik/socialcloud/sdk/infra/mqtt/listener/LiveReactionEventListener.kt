/*
 * Base for live reaction events. It accepts every event but does nothing with it unless a subclass
 * overrides processEvent.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.LiveReactionsDto

abstract class LiveReactionEventListener : MqttEventListener<LiveReactionsDto>() {
    override val type = LiveReactionsDto::class

    override fun processEvent(dto: LiveReactionsDto) {
        // nothing to do
    }

    override fun shouldProcessEvent(dto: LiveReactionsDto): Boolean {
        return true
    }
}
