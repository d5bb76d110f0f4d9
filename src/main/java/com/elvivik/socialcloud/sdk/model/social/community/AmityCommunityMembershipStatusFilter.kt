package com.elvivik.socialcloud.sdk.model.social.community

/**
 * Which communities a community search returns, by the current user's membership.
 */
enum class AmityCommunityMembershipStatusFilter(val apiKey: String) {
    ALL("all"),
    MEMBER("member"),
    NOT_MEMBER("notMember");

    companion object {
        /**
         * A null or unrecognised key reads as ALL.
         */
        fun enumOf(value: String?): AmityCommunityMembershipStatusFilter = values().find { it.apiKey == value } ?: ALL
    }
}
