package com.elvivik.socialcloud.sdk.chat.domain.marker.reader

import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelLocalDataStore
import com.elvivik.socialcloud.sdk.core.domain.topic.TopicSubscriptionUseCase
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

internal class SubscribeToSubChannelMarkerTopicUseCase {

    /**
     * Without a channel id the sub-channel's channel is looked up locally; when the sub-channel is
     * not stored, nothing is subscribed.
     */
    fun execute(subChannelId: String, channelId: String?): Completable {
        return SubChannelMarkerTopic.resolve(subChannelId, channelId)
            .flatMapCompletable { topic -> TopicSubscriptionUseCase().execute(topic) }
    }
}

/**
 * Builds the marker topic of a sub-channel for the subscribe and unsubscribe use cases.
 */
internal object SubChannelMarkerTopic {

    fun resolve(subChannelId: String, channelId: String?): Maybe<AmityTopic> {
        return Maybe.fromCallable {
            val resolvedChannelId = channelId
                ?: SubChannelLocalDataStore().getSubChannel(subChannelId)?.channelPublicId
            resolvedChannelId?.let { AmityTopic.SUB_CHANNEL_MARKER(subChannelId, it) }
        }
    }
}
