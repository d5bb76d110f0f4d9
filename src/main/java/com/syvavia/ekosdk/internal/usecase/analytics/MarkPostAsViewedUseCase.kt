package com.syvavia.ekosdk.internal.usecase.analytics

import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsRepository
import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsService
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost

/**
 * Records a post view as an analytics event. It returns nothing, so callers get no result or
 * error.
 */
internal class MarkPostAsViewedUseCase {

    fun execute(post: AmityPost) {
        val postId = post.getPostId()
        // Views of one post share a deduplication key, e.g. "p1.view".
        val event = AnalyticsRepository().createAnalyticEvent(
            postId,
            AnalyticsEventContentType.POST,
            "view",
            AnalyticsEventSyncPriority.HIGH,
            "$postId.view"
        )
        AnalyticsService().captureEvent(event)
    }
}
