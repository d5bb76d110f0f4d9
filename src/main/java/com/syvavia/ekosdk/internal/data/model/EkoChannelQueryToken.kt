/*
 * Room row holding a paging token for one channel list query. Channel types, filter, included and
 * excluded tags and page number together form the key, so each page of each query gets its own
 * row.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags

@Entity(tableName = "channel_query_token", primaryKeys = ["types", "filter", "includingTags", "excludingTags", "pageNumber"])
class EkoChannelQueryToken : EkoQueryToken() {
    /**
     * An empty list is the default and is part of the key like any other list.
     */
    var types: List<AmityChannel.Type> = listOf()
    var filter: AmityChannelFilter = AmityChannelFilter.MEMBER
    var includingTags: AmityTags = AmityTags()
    var excludingTags: AmityTags = AmityTags()
}
