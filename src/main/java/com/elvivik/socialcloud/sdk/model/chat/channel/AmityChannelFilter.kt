/*
 * Ties each channel filter to its API key and the membership-type keys it matches; ALL lists none.
 */
package com.elvivik.socialcloud.sdk.model.chat.channel

import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType

enum class AmityChannelFilter(val apiKey: String, val memberships: List<String>) {
    ALL("all", listOf()),
    MEMBER("member", listOf(AmityMembershipType.MEMBER.apiKey)),
    NOT_MEMBER("notMember", listOf(AmityMembershipType.NONE.apiKey, AmityMembershipType.BANNED.apiKey));

    companion object {
        fun enumOf(apiKey: String): AmityChannelFilter {
            // Any unmatched key, including one with different casing, yields ALL instead of
            // failing.
            return values().find { it.apiKey == apiKey } ?: ALL
        }
    }
}
