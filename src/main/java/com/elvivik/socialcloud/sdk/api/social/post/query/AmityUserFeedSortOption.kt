package com.elvivik.socialcloud.sdk.api.social.post.query

/**
 * apiKey holds the string form of each sort order.
 */
enum class AmityUserFeedSortOption(val apiKey: String) {
    FIRST_CREATED("firstCreated"),
    LAST_CREATED("lastCreated"),
}
