package com.elvivik.socialcloud.sdk.chat.domain.marker.channel

import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.ObjectResolverEngine

internal class ResolveChannelUnreadInfoUseCase {

    /**
     * Queues the channels for the object resolver, which fetches their unread info in batches.
     * Nothing is queued while unread counting is disabled.
     */
    fun execute(channelIds: List<String>) {
        val ids = channelIds.filter { it.isNotEmpty() }
        if (ids.isNotEmpty() && CoreClient.isUnreadCountEnable()) {
            CoreClient.resolve(ids, ObjectResolverEngine.Companion.ReferenceType.CHANNEL_UNREAD_INFO)
        }
    }
}
