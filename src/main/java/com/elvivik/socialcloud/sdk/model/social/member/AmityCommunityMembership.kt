package com.elvivik.socialcloud.sdk.model.social.member

/**
 * A user's membership state in a community, under the key the server uses for it.
 */
enum class AmityCommunityMembership(val apiKey: String) {
    MEMBER("member"),
    NONE("none"),
    BANNED("banned");

    companion object {
        /**
         * A null or unrecognised key reads as NONE.
         */
        fun enumOf(value: String?): AmityCommunityMembership = values().find { it.apiKey == value } ?: NONE
    }
}
