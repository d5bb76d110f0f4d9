package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.model.core.events.AmityPostEvents
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import io.reactivex.rxjava3.core.Single

/**
 * Events of one post, from the post's path as the server gives it: the post itself, its comments
 * ("{path}/comment/+") or its live reactions ("{path}/liveReaction").
 */
internal class PostTopicGeneratorUseCase : TopicGenerationUseCase() {

    fun execute(post: AmityPost, events: AmityPostEvents): Single<String> {
        val topic = when (events) {
            AmityPostEvents.POST -> post.path
            AmityPostEvents.COMMENTS -> "${post.path}/comment/+"
            AmityPostEvents.LIVE_REACTION -> "${post.path}/liveReaction"
        }
        return Single.just(topic)
    }
}
