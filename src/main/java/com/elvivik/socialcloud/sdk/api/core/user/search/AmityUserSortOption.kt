/*
 * Sort orders for user lists, each paired with its string key.
 */
package com.elvivik.socialcloud.sdk.api.core.user.search

enum class AmityUserSortOption(val apiKey: String) {
    DISPLAYNAME("displayName"),
    FIRST_CREATED("firstCreated"),
    LAST_CREATED("lastCreated")
    ;
    companion object {
        /**
         * Matching is case-sensitive, so "lastCreated" gives LAST_CREATED but "LastCreated" or
         * null gives DISPLAYNAME.
         */
        fun enumOf(apiKey: String?): AmityUserSortOption {
            return AmityUserSortOption.values().firstOrNull { it.apiKey == apiKey } ?: AmityUserSortOption.DISPLAYNAME
        }
    }
}
