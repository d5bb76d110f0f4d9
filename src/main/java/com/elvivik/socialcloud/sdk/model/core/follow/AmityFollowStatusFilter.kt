package com.elvivik.socialcloud.sdk.model.core.follow

/**
 * Which follow relationships a follower or following list holds.
 */
enum class AmityFollowStatusFilter(val apiKey: String) {
    ALL("all"),
    ACCEPTED("accepted"),
    PENDING("pending");

    companion object {
        /**
         * A null or unrecognised key reads as ALL.
         */
        fun enumOf(value: String?): AmityFollowStatusFilter = values().find { it.apiKey == value } ?: ALL
    }
}
