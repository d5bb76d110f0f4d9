/*
 * Handles members being added, with two paths: the shared channel handling when the base check
 * passes, or otherwise loading the affected channels that are not yet cached.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.ObjectResolverEngine
import com.syvavia.ekosdk.internal.api.dto.ChannelEventDto

class ChannelMemberAdded : ChannelEventListener() {
    override val eventName: String
        get() = "channel.membersAdded"

    override fun processEvent(dto: ChannelEventDto) {
        // The base check is called directly, so an event accepted only by isActiveUserAddedEvent
        // takes the resolve path.
        if (super.shouldProcessEvent(dto)) {
            super.processEvent(dto)
        } else {
            val repository = ChannelRepository()
            // Blank ids and channels already in the cache are dropped; resolve is skipped when
            // none remain.
            val channelIdsToResolve = dto.channelDtoList.map { it.channelId }
                .filter {
                    it.isNotEmpty() && !repository.isChannelCacheExists(it)
                }
            if (channelIdsToResolve.isNotEmpty()) {
                CoreClient.resolve(
                    channelIdsToResolve,
                    ObjectResolverEngine.Companion.ReferenceType.CHANNEL
                )
            }
        }
    }

    /**
     * Also accepts the event when the active user is among those added.
     */
    override fun shouldProcessEvent(dto: ChannelEventDto) =
        super.shouldProcessEvent(dto) || isActiveUserAddedEvent(dto)
}
