/*
 * Room entity caching a user-search paging token per keyword, sort option and inherited
 * pageNumber.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption

@Entity(
    tableName = "user_query_token",
    primaryKeys = ["keyword", "sortBy", "pageNumber"]
)
class UserQueryTokenEntity : EkoQueryToken() {
    var keyword: String = ""
    /**
     * The sort is stored as the option's apiKey string, defaulting to LAST_CREATED.
     */
    var sortBy: String = AmityUserSortOption.LAST_CREATED.apiKey
}
