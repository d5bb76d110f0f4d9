/*
 * Turns a target type and id into the key the repository stores the target under, then fetches and
 * follows that target on the io scheduler.
 */
package com.elvivik.socialcloud.sdk.social.domain.storytarget

import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class GetStoryTargetUseCase {

    /**
     * Fetches the target once, then follows it in the cache.
     */
    fun execute(targetType: AmityStory.TargetType, targetId: String): Flowable<AmityStoryTarget> {
        // The key joins the type's apiKey and targetId. obtain and observe must both use this same
        // key.
        val objectId = AmityStoryTarget.generateUniqueId(targetType.apiKey, targetId)
        val repository = StoryTargetRepository()
        // If the fetch fails, the Flowable ends with that error before observing starts.
        return repository.obtain(objectId)
            .ignoreElement()
            .andThen(repository.observe(objectId))
            .subscribeOn(Schedulers.io())
    }
}
