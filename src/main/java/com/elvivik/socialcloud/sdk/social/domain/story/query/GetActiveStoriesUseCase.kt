/*
 * Streams paged active stories for one target in the given sort order, running
 * StoryComposerUseCase on each story before it reaches the caller.
 */
package com.elvivik.socialcloud.sdk.social.domain.story.query

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.api.social.story.AmityStorySortOption
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.social.data.story.StoryRepository
import com.elvivik.socialcloud.sdk.social.domain.story.StoryComposerUseCase
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

internal class GetActiveStoriesUseCase {
    private companion object {
        /**
         * Held in the companion object, so every instance and call shares this one thread.
         * Composing work from concurrent queries therefore runs one after another.
         */
        private val composerExecutor = Executors.newSingleThreadExecutor()
    }

    fun execute(
        targetType: AmityStory.TargetType,
        targetId: String,
        sortOption: AmityStorySortOption
    ): Flowable<PagingData<AmityStory>> {
        // Each page emission uses a shared single-thread executor, which runs StoryComposerUseCase on
        // every story in that page.
        return StoryRepository().getActiveStories(targetType, targetId, sortOption)
            .map { storyPaging ->
                storyPaging.map(composerExecutor) { story ->
                    StoryComposerUseCase().execute(story)
                }
            }
    }
}
