/*
 * Base for mute events carrying ChannelMutedDto; it accepts every event, and its default
 * processing does nothing.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.ChannelMutedDto
import kotlin.reflect.KClass

/**
 * Subclasses supply eventName and override processEvent.
 */
abstract class ChannelMutedEventListener : MqttEventListener<ChannelMutedDto>() {
    override val type: KClass<ChannelMutedDto>
        get() = ChannelMutedDto::class

    override fun processEvent(dto: ChannelMutedDto) {
    }

    override fun shouldProcessEvent(dto: ChannelMutedDto) = true
}
