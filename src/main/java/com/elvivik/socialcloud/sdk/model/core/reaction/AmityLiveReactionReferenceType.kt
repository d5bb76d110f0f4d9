package com.elvivik.socialcloud.sdk.model.core.reaction

/**
 * The kind of object a live reaction is sent to, under the key the server uses for it.
 */
enum class AmityLiveReactionReferenceType(val value: String) {
    POST("post");

    companion object {
        /**
         * Returns null for a null or unrecognised key.
         */
        fun enumOf(value: String?): AmityLiveReactionReferenceType? = values().find { it.value == value }
    }
}
