/*
 * Pairs each category sort choice with its API key string and parses such a key back.
 */
package com.elvivik.socialcloud.sdk.api.social.category.query

enum class AmityCommunityCategorySortOption(val apiKey: String) {

    NAME("name"),
    FIRST_CREATED("firstCreated"),
    LAST_CREATED("lastCreated");

    companion object {

        /**
         * Matching is exact and case-sensitive, and any unmatched key falls back to NAME instead
         * of failing. For example, "FirstCreated" gives NAME.
         */
        fun enumOf(apiKey: String): AmityCommunityCategorySortOption {
            return AmityCommunityCategorySortOption.values().firstOrNull {
                it.apiKey == apiKey
            } ?: NAME
        }

    }

}
