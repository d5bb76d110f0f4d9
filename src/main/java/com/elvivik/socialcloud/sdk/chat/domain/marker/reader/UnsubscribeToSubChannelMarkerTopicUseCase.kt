package com.elvivik.socialcloud.sdk.chat.domain.marker.reader

import com.elvivik.socialcloud.sdk.core.domain.topic.TopicUnsubscriptionUseCase
import io.reactivex.rxjava3.core.Completable

internal class UnsubscribeToSubChannelMarkerTopicUseCase {

    fun execute(subChannelId: String, channelId: String?): Completable {
        return SubChannelMarkerTopic.resolve(subChannelId, channelId)
            .flatMapCompletable { topic -> TopicUnsubscriptionUseCase().execute(topic) }
    }
}
