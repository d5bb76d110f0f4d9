package com.elvivik.socialcloud.sdk.model.core.invitation

/**
 * The state of an invitation.
 */
enum class AmityInvitationStatus(val value: String) {
    PENDING("pending"),
    APPROVED("approved"),
    REJECTED("rejected"),
    CANCELLED("cancelled");

    companion object {
        /**
         * A null or unrecognised key reads as PENDING.
         */
        fun enumOf(value: String?): AmityInvitationStatus = values().find { it.value == value } ?: PENDING
    }
}
