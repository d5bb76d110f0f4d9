package com.elvivik.socialcloud.sdk.model.chat.message

/**
 * Which channel memberships to include when listing the users who have delivered a message.
 */
enum class MessageDeliveredMembershipFilter(val apiKey: String) {
    MEMBER("member"),
    BANNED("banned"),
    NONE("none");

    companion object {
        /**
         * An unrecognised key reads as MEMBER.
         */
        fun enumOf(value: String?): MessageDeliveredMembershipFilter = values().find { it.apiKey == value } ?: MEMBER
    }
}
