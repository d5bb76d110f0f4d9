/*
 * Streams the stories of several (target type, target id) pairs with one sort option, running
 * StoryComposerUseCase on each story of every emitted list.
 */
package com.elvivik.socialcloud.sdk.social.domain.story.query

import com.elvivik.socialcloud.sdk.api.social.story.AmityStorySortOption
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.social.data.story.StoryRepository
import com.elvivik.socialcloud.sdk.social.domain.story.StoryComposerUseCase
import io.reactivex.rxjava3.core.Flowable
import kotlin.Pair

internal class GetStoriesByTargetsUseCase {
    fun execute(
        targets: List<Pair<AmityStory.TargetType, String>>,
        sortOption: AmityStorySortOption
    ): Flowable<List<AmityStory>> {
        return StoryRepository().getStoriesByTargets(targets, sortOption)
            .map { stories ->
                stories.map { story ->
                    StoryComposerUseCase().execute(story)
                }
            }
    }
}
