package com.elvivik.socialcloud.sdk.api.chat.channel.query

import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel

/**
 * Picks the channel types a channel query covers.
 */
class AmityChannelQueryType internal constructor() {

    fun communityType(): AmityChannelQuery.Builder {
        return types(setOf(AmityChannel.Type.COMMUNITY))
    }

    fun liveType(): AmityChannelQuery.Builder {
        return types(setOf(AmityChannel.Type.LIVE))
    }

    fun conversationType(): AmityChannelQuery.Builder {
        return types(setOf(AmityChannel.Type.CONVERSATION))
    }

    /**
     * Queries channels of any of the given types.
     */
    fun types(types: Set<AmityChannel.Type>): AmityChannelQuery.Builder {
        return AmityChannelQuery.Builder(types)
    }
}
