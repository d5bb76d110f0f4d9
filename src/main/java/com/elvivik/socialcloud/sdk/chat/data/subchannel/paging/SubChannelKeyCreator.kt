package com.elvivik.socialcloud.sdk.chat.data.subchannel.paging

import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Sub-channels of one channel, with or without its main one, deleted or not deleted ones.
 */
class SubChannelKeyCreator(
    private val channelId: String,
    private val excludeMainSubChannel: Boolean,
    private val isDeleted: Boolean
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "channelId" to channelId,
            "excludeMainSubChannel" to excludeMainSubChannel,
            "isDeleted" to isDeleted
        )

    override fun getFilterQuery(): String {
        return if (isDeleted) "sub_channel.isDeleted = 1" else "sub_channel.isDeleted = 0"
    }
}
