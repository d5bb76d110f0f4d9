/*
 * Maps each post review state to its API key string and finds a state by exact, case-sensitive key
 * match.
 */
package com.elvivik.socialcloud.sdk.api.social.post.review

enum class AmityReviewStatus(val apiKey: String) {
    PUBLISHED("published"),
    UNDER_REVIEW("reviewing"),
    DECLINED("declined");

    companion object {
        // Unknown keys fall back to PUBLISHED
        fun enumOf(value: String): AmityReviewStatus {
            return values().firstOrNull {
                it.apiKey == value
            } ?: PUBLISHED
        }
    }
}
