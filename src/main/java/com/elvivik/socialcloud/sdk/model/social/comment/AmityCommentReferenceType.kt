package com.elvivik.socialcloud.sdk.model.social.comment

/**
 * The kind of object a comment is attached to, under the key the server uses for it.
 */
enum class AmityCommentReferenceType(val value: String) {
    POST("post"),
    STORY("story"),
    CONTENT("content");

    companion object {
        /**
         * Returns null for a null or unrecognised key.
         */
        fun enumOf(value: String?): AmityCommentReferenceType? = values().find { it.value == value }
    }
}
