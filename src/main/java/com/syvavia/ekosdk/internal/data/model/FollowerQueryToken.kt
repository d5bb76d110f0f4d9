/*
 * Room entity holding a follower-list paging token per user, filter and page, with pageNumber
 * inherited from EkoQueryToken.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatusFilter

@Entity(tableName = "follower_query_token",
        primaryKeys = ["userId", "filter", "pageNumber"])
class FollowerQueryToken: EkoQueryToken() {
    var userId: String = ""
    /**
     * Defaults to ACCEPTED when no filter is set.
     */
    var filter: AmityFollowStatusFilter = AmityFollowStatusFilter.ACCEPTED
}
