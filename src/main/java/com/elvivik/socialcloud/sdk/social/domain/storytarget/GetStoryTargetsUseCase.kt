/*
 * Passes a list of target type and id pairs to StoryTargetRepository.getStoryTargets and returns
 * its Flowable without composing the targets.
 */
package com.elvivik.socialcloud.sdk.social.domain.storytarget

import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetRepository
import io.reactivex.rxjava3.core.Flowable

internal class GetStoryTargetsUseCase {

    fun execute(targets: List<Pair<AmityStory.TargetType, String>>): Flowable<List<AmityStoryTarget>> {
        return StoryTargetRepository().getStoryTargets(targets)
    }
}
