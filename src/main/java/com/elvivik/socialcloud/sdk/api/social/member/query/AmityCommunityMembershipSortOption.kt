package com.elvivik.socialcloud.sdk.api.social.member.query

enum class AmityCommunityMembershipSortOption(val apiKey: String) {
    /**
     * Sort by display name
     */
    DISPLAY_NAME("displayName"),

    /**
     * Sort first created first
     */
    FIRST_CREATED("firstCreated"),

    /**
     * Sort last created first
     */
    LAST_CREATED("lastCreated");

    companion object {
        /**
         * Null or any unknown key falls back to DISPLAY_NAME, and matching is case-sensitive, so
         * "FirstCreated" gives DISPLAY_NAME.
         */
        fun enumOf(apiKey: String?) =
            values().firstOrNull { apiKey == it.apiKey } ?: DISPLAY_NAME
    }
}
