package com.elvivik.socialcloud.sdk.api.chat.member.query

import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType

/**
 * Which members of a channel a membership query returns. Each filter stands for a set of
 * membership types and, for MUTED, the muted flag.
 */
enum class AmityChannelMembershipFilter(val apiKey: String) {
    ALL("all"),
    MEMBER("member"),
    MUTED("muted"),
    BANNED("banned");

    internal val memberships: List<AmityMembershipType>
        get() = when (this) {
            ALL -> listOf(AmityMembershipType.MEMBER, AmityMembershipType.BANNED)
            MEMBER, MUTED -> listOf(AmityMembershipType.MEMBER)
            BANNED -> listOf(AmityMembershipType.BANNED)
        }

    /**
     * Null means muted and unmuted members alike.
     */
    internal val isMuted: Boolean?
        get() = if (this == MUTED) true else null

    companion object {
        fun enumOf(apiKey: String?): AmityChannelMembershipFilter =
            values().firstOrNull { it.apiKey == apiKey } ?: ALL
    }
}
