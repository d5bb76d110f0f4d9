package com.elvivik.socialcloud.sdk.dto.social.story

import org.joda.time.DateTime

/**
 * Every field may be null. Only lastStorySeenExpiresAt can be reassigned after construction.
 */
data class StoryTargetDto constructor(
    val targetId: String?,
    val targetPublicId: String?,
    val targetType: String?,
    val lastStoryExpiresAt: DateTime?, // regardless story seen or not
    var lastStorySeenExpiresAt: DateTime?, // only story seen
    val targetUpdatedAt: DateTime?,
)
