/*
 * Builds the key and row filter for a channel query.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.paging

import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

class ChannelKeyCreator(
    private val types: Set<AmityChannel.Type>,
    private val filter: AmityChannelFilter,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val isDeleted: Boolean?
) : DynamicQueryStreamKeyCreator {

    /**
     * Types and both tag lists are sorted before joining, so the same filters in another order
     * give an equal map; a null isDeleted maps to an empty string.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "types" to types.map { it.apiKey }.sorted().joinToString(","),
            "filter" to filter.apiKey,
            "includingTags" to includingTags.sorted().joinToString(","),
            "excludingTags" to excludingTags.sorted().joinToString(","),
            "isDeleted" to (isDeleted?.toString() ?: "")
        )

    /**
     * Unlike the membership filters, this always returns a condition: a null isDeleted gives one
     * that matches both 0 and 1.
     */
    override fun getFilterQuery(): String {
        return when (isDeleted) {
            false -> "channel.isDeleted = 0"
            true -> "channel.isDeleted = 1"
            null -> "channel.isDeleted IN (0, 1)"
        }
    }
}
