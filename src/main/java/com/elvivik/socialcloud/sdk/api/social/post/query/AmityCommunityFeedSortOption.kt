/*
 * Sort orders for community feed queries, each carrying its API key.
 */
package com.elvivik.socialcloud.sdk.api.social.post.query

enum class AmityCommunityFeedSortOption(val apiKey: String) {
    LAST_CREATED("lastCreated"), FIRST_CREATED("firstCreated")
}
