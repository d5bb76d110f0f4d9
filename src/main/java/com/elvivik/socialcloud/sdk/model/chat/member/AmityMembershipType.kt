/*
 * Maps membership-type strings to enum values and back through apiKey.
 */
package com.elvivik.socialcloud.sdk.model.chat.member

enum class AmityMembershipType(val apiKey: String) {
    MEMBER(apiKey = "member"),
    BANNED(apiKey = "banned"),
    NONE(apiKey = "none");

    companion object {
        fun enumOf(apiKey: String): AmityMembershipType {
            // The match is case-sensitive, so unknown keys or keys like "Member" yield NONE.
            return AmityMembershipType.values().firstOrNull { it.apiKey == apiKey } ?: NONE
        }
    }
}
