/*
 * Sort orders for message queries, each paired with its API key string.
 */
package com.elvivik.socialcloud.sdk.api.chat.message.query

enum class AmityMessageQuerySortOption(val apiKey: String) {
    /**
     * Oldest message first
     */
    FIRST_CREATED("firstCreated"),

    /**
     * Newest message first
     */
    LAST_CREATED("lastCreated");

    companion object {
        /**
         * Null or an unknown key falls back to LAST_CREATED.
         */
        fun enumOf(apiKey: String?): AmityMessageQuerySortOption =
            values().firstOrNull { it.apiKey == apiKey } ?: LAST_CREATED
    }
}
