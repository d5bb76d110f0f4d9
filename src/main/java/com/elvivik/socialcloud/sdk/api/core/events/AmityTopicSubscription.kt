package com.elvivik.socialcloud.sdk.api.core.events

import com.elvivik.socialcloud.sdk.core.domain.topic.TopicSubscriptionUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.TopicUnsubscriptionUseCase
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import io.reactivex.rxjava3.core.Completable

/**
 * Realtime events of one topic (a post, comment, message, ...): while subscribed, the server's
 * events for that topic update the local copies, so live objects and collections refresh.
 * Subscribing needs an established session with a live MQTT connection.
 */
class AmityTopicSubscription(private val topic: AmityTopic) {

    fun subscribeTopic(): Completable {
        return TopicSubscriptionUseCase().execute(topic)
    }

    fun unsubscribeTopic(): Completable {
        return TopicUnsubscriptionUseCase().execute(topic)
    }
}
