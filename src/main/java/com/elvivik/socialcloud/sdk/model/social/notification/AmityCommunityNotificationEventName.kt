/*
 * Maps each community notification event type to its string identifier, with UNKNOWN_EVENT as the
 * fallback for any string that is not recognised.
 */
package com.elvivik.socialcloud.sdk.model.social.notification

enum class AmityCommunityNotificationEventName(val value: String) {
    POST_CREATED("post.created"),

    POST_REACTED("post.reacted"),

    COMMENT_CREATED("comment.created"),

    COMMENT_REPLIED("comment.replied"),

    COMMENT_REACTED("comment.reacted"),

    STORY_CREATED("story.created"),

    STORY_REACTED("story.reacted"),

    STORY_COMMENT_CREATED("story-comment.created"),

    LIVESTREAM_START("video-streaming.didStart"),

    UNKNOWN_EVENT("unknown");

    companion object {

        /**
         * Scans every entry in declaration order and compares each value. A null or unmatched
         * input, such as "post.deleted", returns UNKNOWN_EVENT instead of throwing.
         */
        fun enumOf(value: String?): AmityCommunityNotificationEventName {
            return values().firstOrNull {
                it.value == value
            } ?: UNKNOWN_EVENT
        }
    }
}
