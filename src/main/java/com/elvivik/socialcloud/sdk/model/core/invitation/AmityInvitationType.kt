package com.elvivik.socialcloud.sdk.model.core.invitation

/**
 * The kind of an invitation, under the key the server uses for it.
 */
enum class AmityInvitationType(val value: String) {
    COMMUNITY_MEMBER("communityMemberInvite");

    companion object {
        /**
         * A null or unrecognised key reads as COMMUNITY_MEMBER, the only kind there is.
         */
        fun enumOf(value: String?): AmityInvitationType = values().find { it.value == value } ?: COMMUNITY_MEMBER
    }
}
