package com.elvivik.socialcloud.sdk.model.social.story

import com.elvivik.socialcloud.sdk.social.domain.story.markclicked.MarkStoryAsClickedUseCase
import com.elvivik.socialcloud.sdk.social.domain.story.markseen.MarkStoryAsViewedUseCase

/**
 * Records analytics events for one story.
 */
class AmityStoryAnalytics internal constructor(private val story: AmityStory) {

    /**
     * Records that the current user viewed the story. Nothing is recorded for a story that is not
     * synced yet.
     */
    fun markAsSeen() {
        MarkStoryAsViewedUseCase().execute(story)
    }

    /**
     * Records that the current user clicked the story's link. Nothing is recorded for a story that
     * is not synced yet.
     */
    fun markLinkAsClicked() {
        MarkStoryAsClickedUseCase().execute(story)
    }
}
