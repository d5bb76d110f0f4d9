/*
 * Subscribes to an event topic by passing it to a new TopicRepository on each call and returning
 * that repository's Completable as is.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.core.data.topic.TopicRepository
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import io.reactivex.rxjava3.core.Completable

class TopicSubscriptionUseCase {
    fun execute(topic: AmityTopic): Completable {
        return TopicRepository().subscribe(topic)
    }
}
