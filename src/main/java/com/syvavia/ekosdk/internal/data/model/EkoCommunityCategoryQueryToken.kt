/*
 * Room row holding a paging token for community category queries, keyed by sort key, deleted
 * filter and page number.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.api.social.category.query.AmityCommunityCategorySortOption

@Entity(tableName = "community_category_query_token", primaryKeys = ["sortBy", "isDeleted", "pageNumber"])
class EkoCommunityCategoryQueryToken : EkoQueryToken() {

    var sortBy: String = AmityCommunityCategorySortOption.LAST_CREATED.apiKey
    var isDeleted: Boolean = false
}
