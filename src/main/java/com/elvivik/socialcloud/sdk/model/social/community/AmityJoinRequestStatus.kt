package com.elvivik.socialcloud.sdk.model.social.community

/**
 * The state of a request to join a community, under the key the server uses for it.
 */
enum class AmityJoinRequestStatus(val status: String) {
    PENDING("pending"),
    APPROVED("approved"),
    REJECTED("rejected"),
    CANCELLED("cancelled");

    companion object {
        /**
         * A null or unrecognised key reads as PENDING.
         */
        fun fromApiKey(value: String?): AmityJoinRequestStatus = values().find { it.status == value } ?: PENDING
    }
}
