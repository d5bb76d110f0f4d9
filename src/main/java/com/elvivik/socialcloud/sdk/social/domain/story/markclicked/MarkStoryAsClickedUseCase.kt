/*
 * Records a high-priority "linkClicked" analytics event for a story, but only if the story is
 * synced.
 */
package com.elvivik.socialcloud.sdk.social.domain.story.markclicked

import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsRepository
import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsService
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory

internal class MarkStoryAsClickedUseCase {
    fun execute(story: AmityStory) {
        // Stories in any other state produce no event.
        if (story.state != AmityStory.State.SYNCED) return
        // The last argument joins the story id and action name, so story "abc" gives
        // "abc.linkClicked".
        val event = AnalyticsRepository().createAnalyticEvent(
            story.storyId,
            AnalyticsEventContentType.STORY,
            "linkClicked",
            AnalyticsEventSyncPriority.HIGH,
            "${story.storyId}.linkClicked"
        )
        AnalyticsService().captureEvent(event)
    }
}
