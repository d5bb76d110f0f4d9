/*
 * Turns a story into its topic string by mapping the network id that the base class's
 * currentNetworkId emits; errors from that Single pass through.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import io.reactivex.rxjava3.core.Single

/**
 * Events of one story: "{networkId}/story/{storyId}".
 */
internal class StoryTopicGeneratorUseCase : TopicGenerationUseCase() {

    fun execute(story: AmityStory): Single<String> {
        return currentNetworkId().map { networkId -> "$networkId/story/${story.storyId}" }
    }
}
