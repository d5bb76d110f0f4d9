/*
 * Maps each community list order to its API key string, and maps a key back to an order.
 */
package com.elvivik.socialcloud.sdk.api.social.community.query

/**
 * Order of a community list.
 */
enum class AmityCommunitySortOption(val apiKey: String) {
    DISPLAY_NAME("displayName"),
    FIRST_CREATED("firstCreated"),
    LAST_CREATED("lastCreated");

    companion object {
        /**
         * An unknown or null key falls back to LAST_CREATED; for example, "name" gives
         * LAST_CREATED.
         */
        fun enumOf(apiKey: String?): AmityCommunitySortOption {
            return values().firstOrNull { it.apiKey == apiKey } ?: LAST_CREATED
        }
    }
}
