package com.elvivik.socialcloud.sdk.model.social.feed

/**
 * The feed a post is in: published, waiting for review, declined, or none while it is being
 * moved between them.
 */
enum class AmityFeedType(val apiKey: String) {
    PUBLISHED("published"),
    REVIEWING("reviewing"),
    DECLINED("declined"),
    NONE("none");

    companion object {
        /**
         * A null or unrecognised key reads as PUBLISHED.
         */
        fun enumOf(value: String?): AmityFeedType = values().find { it.apiKey == value } ?: PUBLISHED
    }
}
