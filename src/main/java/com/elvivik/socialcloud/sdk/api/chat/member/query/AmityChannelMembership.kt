package com.elvivik.socialcloud.sdk.api.chat.member.query

import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType

/**
 * Membership kinds a member search can be narrowed to.
 */
enum class AmityChannelMembership(val apiKey: String) {
    MEMBER("member"),
    MUTED("muted"),
    BANNED("banned");

    /**
     * A muted user is still a channel member, so MUTED is stored as the MEMBER membership type.
     */
    internal val membershipType: AmityMembershipType
        get() = when (this) {
            MEMBER, MUTED -> AmityMembershipType.MEMBER
            BANNED -> AmityMembershipType.BANNED
        }

    companion object {
        fun enumOf(apiKey: String?): AmityChannelMembership =
            values().firstOrNull { it.apiKey == apiKey } ?: MEMBER
    }
}
