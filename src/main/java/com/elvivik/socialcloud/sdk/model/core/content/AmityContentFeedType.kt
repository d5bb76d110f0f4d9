/*
 * Maps each feed type to its string key, and enumOf reverses this, returning null for unknown or
 * case-mismatched strings.
 */
package com.elvivik.socialcloud.sdk.model.core.content

enum class AmityContentFeedType(val apiKey: String) {
    STORY("story"),
    CLIP("clip"),
    MESSAGE("message"),
    POST("post");

    companion object {
        val apiKey = "feedType"

        fun enumOf(value: String): AmityContentFeedType? =
            values().firstOrNull { it.apiKey == value }
    }
}
