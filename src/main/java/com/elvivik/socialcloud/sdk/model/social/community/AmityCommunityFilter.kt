package com.elvivik.socialcloud.sdk.model.social.community

/**
 * Which communities a community query returns, by the current user's membership.
 */
enum class AmityCommunityFilter(val apiKey: String) {
    ALL("all"),
    MEMBER("member"),
    NOT_MEMBER("notMember");

    companion object {
        /**
         * A null or unrecognised key reads as ALL.
         */
        fun enumOf(value: String?): AmityCommunityFilter = values().find { it.apiKey == value } ?: ALL
    }
}
