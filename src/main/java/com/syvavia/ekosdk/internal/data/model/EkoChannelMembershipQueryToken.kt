/*
 * Room row holding a paging token for one channel-membership query. The composite key of channel,
 * roles, filter, sort key and page number keeps a separate token for each page of each distinct
 * query.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembershipFilter
import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles

@Entity(tableName = "channel_membership_query_token", primaryKeys = ["channelId", "roles", "filter", "sortBy", "pageNumber"])
class EkoChannelMembershipQueryToken : EkoQueryToken() {
    var channelId: String = ""
    var roles: AmityRoles = AmityRoles()
    var filter: AmityChannelMembershipFilter = AmityChannelMembershipFilter.ALL
    /**
     * Stored as the sort option's api key string rather than the option itself.
     */
    var sortBy: String = AmityChannelMembershipSortOption.LAST_CREATED.apiKey
}
