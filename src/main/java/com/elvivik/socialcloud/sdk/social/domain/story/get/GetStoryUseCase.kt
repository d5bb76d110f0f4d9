/*
 * Builds the stream for one story from a single StoryRepository and composes each story with
 * StoryComposerUseCase, subscribing on the io scheduler.
 */
package com.elvivik.socialcloud.sdk.social.domain.story.get

import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.social.data.story.StoryRepository
import com.elvivik.socialcloud.sdk.social.domain.story.StoryComposerUseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class GetStoryUseCase {

    /**
     * Fetches the story once, then follows it in the cache; every emission is composed.
     */
    fun execute(storyId: String): Flowable<AmityStory> {
        val repository = StoryRepository()
        // ignoreElement drops the fetched story, so only observe emits. If obtain fails, observe
        // is never subscribed and the error reaches the subscriber.
        return repository.obtain(storyId)
            .ignoreElement()
            .andThen(repository.observe(storyId))
            .map { StoryComposerUseCase().execute(it) }
            .subscribeOn(Schedulers.io())
    }
}
