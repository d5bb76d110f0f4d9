/*
 * For a synced story, records a "view" analytics event and may advance the target's local
 * highest-seen expiry. When the viewed story expires later than what the target has already seen,
 * it stores that expiry and triggers a reload of the story. The store and reload run
 * fire-and-forget on the IO scheduler, so execute returns before they finish.
 */
package com.elvivik.socialcloud.sdk.social.domain.story.markseen

import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsRepository
import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsService
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.social.data.story.StoryRepository
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

internal class MarkStoryAsViewedUseCase {
    fun execute(story: AmityStory) {
        if (story.state != AmityStory.State.SYNCED) return

        // Capture analytics event
        val event = AnalyticsRepository().createAnalyticEvent(
            story.storyId,
            AnalyticsEventContentType.STORY,
            "view",
            AnalyticsEventSyncPriority.HIGH,
            "${story.storyId}.view"
        )
        AnalyticsService().captureEvent(event)

        val storyId = story.storyId
        // If the target is not stored, only the analytics event is recorded.
        val storyTarget = StoryTargetRepository().getStoryTarget(story.targetType, story.targetId)
        if (storyTarget != null) {
            // Only update if UI seen story's expiresAt is newer than highestSeen
            val expiresAt = story.expiresAt
            // When highestSeen is null, the comparison is against now. For example, with
            // highestSeen 10:00, a story expiring at 11:00 updates and one expiring at 09:00 does
            // not. A null expiresAt never updates.
            val shouldUpdate =
                if (expiresAt != null) expiresAt.isAfter(
                    storyTarget.getHighestSeen() ?: DateTime.now()
                ) else false

            if (shouldUpdate) {
                // onErrorComplete hides failures from both steps, and the subscription is not
                // kept, so it cannot be cancelled.
                StoryTargetRepository().updateStoryTargetLocalLastStorySeenExpiresAt(
                    story.targetType,
                    story.targetId,
                    story.expiresAt
                )
                    .andThen(StoryRepository().triggerStoryReload(storyId))
                    .onErrorComplete()
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
        }
    }
}
