package com.elvivik.socialcloud.sdk.model.core.follow

/**
 * The state of a follow relationship between two users.
 */
enum class AmityFollowStatus(val apiKey: String) {
    ACCEPTED("accepted"),
    PENDING("pending"),
    BLOCKED("blocked"),
    NONE("none");

    companion object {
        /**
         * A null or unrecognised key reads as NONE.
         */
        fun enumOf(value: String?): AmityFollowStatus = values().find { it.apiKey == value } ?: NONE
    }
}
