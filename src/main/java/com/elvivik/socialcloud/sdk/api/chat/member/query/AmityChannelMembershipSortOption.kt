package com.elvivik.socialcloud.sdk.api.chat.member.query

enum class AmityChannelMembershipSortOption(val apiKey: String) {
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
         * Null or an unknown key falls back to LAST_CREATED.
         */
        fun enumOf(apiKey: String?): AmityChannelMembershipSortOption =
            values().firstOrNull { it.apiKey == apiKey } ?: LAST_CREATED
    }
}
