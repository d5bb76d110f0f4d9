/*
 * Comment sort orders with their API keys. enumOf returns LAST_CREATED for any key it does not
 * know.
 */
package com.elvivik.socialcloud.sdk.api.social.comment.query

enum class AmityCommentSortOption(val apiKey: String) {
    FIRST_CREATED("firstCreated"),
    LAST_CREATED("lastCreated");


    companion object {
        fun enumOf(apiKey: String) = values().firstOrNull { it.apiKey == apiKey } ?: LAST_CREATED
    }
}
