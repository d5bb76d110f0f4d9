package com.elvivik.socialcloud.sdk.core.data.user.paging

import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Key of one user query or search. A missing keyword or match type is keyed as "", so a plain
 * listing never shares its pages with a search.
 */
class UserKeyCreator(
    private val keyword: String?,
    private val matchType: String?,
    private val sortBy: AmityUserSortOption
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "keyword" to (keyword ?: ""),
            "matchType" to (matchType ?: ""),
            "sortBy" to sortBy.apiKey
        )

    /**
     * The server decides which users match the keyword (by display name or id, fully or
     * partially), so every user row paged for this key qualifies locally.
     */
    override fun getFilterQuery(): String {
        return "user.userId IS NOT NULL"
    }
}
