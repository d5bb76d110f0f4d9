package com.elvivik.socialcloud.sdk.model.social.member

/**
 * Which members of a community a membership query returns.
 */
enum class AmityCommunityMembershipFilter(val apiKey: String) {
    ALL("all"),
    MEMBER("member"),
    BANNED("banned");

    /**
     * The membership states this filter lets through.
     */
    internal val memberships: List<AmityCommunityMembership>
        get() = when (this) {
            ALL -> listOf(AmityCommunityMembership.MEMBER, AmityCommunityMembership.BANNED)
            MEMBER -> listOf(AmityCommunityMembership.MEMBER)
            BANNED -> listOf(AmityCommunityMembership.BANNED)
        }

    companion object {
        /**
         * A null or unrecognised key reads as MEMBER.
         */
        fun enumOf(value: String?): AmityCommunityMembershipFilter = values().find { it.apiKey == value } ?: MEMBER
    }
}
