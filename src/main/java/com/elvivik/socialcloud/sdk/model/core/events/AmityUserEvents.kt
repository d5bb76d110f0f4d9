/*
 * Event scopes a USER topic can use; the chosen name becomes part of its key.
 */
package com.elvivik.socialcloud.sdk.model.core.events

enum class AmityUserEvents {
    USER,
    POSTS,
    COMMENTS,
    POSTS_AND_COMMENTS
}
