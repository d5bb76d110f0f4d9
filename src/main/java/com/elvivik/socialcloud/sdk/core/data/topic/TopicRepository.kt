package com.elvivik.socialcloud.sdk.core.data.topic

import com.elvivik.socialcloud.sdk.infra.mqtt.AmityMqttClient
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import io.reactivex.rxjava3.core.Completable

/**
 * Subscribes and unsubscribes realtime topics on the active MQTT connection; both fail when there
 * is no connection.
 */
internal class TopicRepository {

    fun subscribe(topic: AmityTopic): Completable {
        return AmityMqttClient.subscribe(topic)
    }

    fun unsubscribe(topic: AmityTopic): Completable {
        return AmityMqttClient.unsubscribe(topic)
    }
}
