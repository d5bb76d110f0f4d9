package com.elvivik.socialcloud.sdk.model.chat.message

/**
 * Which channel memberships to include when listing the users who have read a message.
 */
enum class MessageReadMembershipFilter(val apiKey: String) {
    MEMBER("member"),
    BANNED("banned"),
    NONE("none");

    companion object {
        /**
         * An unrecognised key reads as MEMBER.
         */
        fun enumOf(value: String?): MessageReadMembershipFilter = values().find { it.apiKey == value } ?: MEMBER
    }
}
