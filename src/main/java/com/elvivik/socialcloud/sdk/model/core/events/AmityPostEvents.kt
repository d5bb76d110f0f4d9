/*
 * Enumerates post event categories: the post, its comments and live reactions.
 */
package com.elvivik.socialcloud.sdk.model.core.events

enum class AmityPostEvents {
    POST,
    COMMENTS,
    LIVE_REACTION
}
