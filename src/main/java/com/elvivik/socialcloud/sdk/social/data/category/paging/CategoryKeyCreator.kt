/*
 * Describes one category list query by its sort option and deleted filter, giving both a key map
 * and an SQL filter over community_category.
 */
package com.elvivik.socialcloud.sdk.social.data.category.paging

import com.elvivik.socialcloud.sdk.api.social.category.query.AmityCommunityCategorySortOption
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Key and live filter of one category list query; CategoryMediator pages under this key.
 */
internal class CategoryKeyCreator(
    private val sortOption: AmityCommunityCategorySortOption,
    private val isDeleted: Boolean?
) : DynamicQueryStreamKeyCreator {

    /**
     * A null isDeleted is stored as "all", so an unfiltered query gets a key of its own, apart
     * from the true and false queries.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "category" to "list",
            "sortBy" to sortOption.apiKey,
            "isDeleted" to (isDeleted ?: "all")
        )

    /**
     * For null the always-true "1" keeps every row, deleted or not.
     */
    override fun getFilterQuery(): String {
        return when (isDeleted) {
            false -> "community_category.isDeleted = 0"
            true -> "community_category.isDeleted = 1"
            else -> "1"
        }
    }
}
