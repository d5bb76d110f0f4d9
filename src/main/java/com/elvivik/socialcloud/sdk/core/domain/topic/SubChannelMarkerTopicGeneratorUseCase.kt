/*
 * Builds the marker topic for a sub-channel from the current user's observed record. firstOrError
 * takes only the first emission and fails if the stream completes without one.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.domain.user.UserObserveUseCase
import io.reactivex.rxjava3.core.Single

/**
 * Internal usecase
 */
internal class SubChannelMarkerTopicGeneratorUseCase : TopicGenerationUseCase() {
    fun execute(subChannelId: String, channelId: String): Single<String> =
        UserObserveUseCase().execute(AmityCoreClient.getUserId())
            .firstOrError()
            .map {
                // Keeps the text before the first slash, so path "n1/user/u1" with channel "c1"
                // and sub-channel "s1" gives "n1/marker/channel/c1/message/s1".
                val itsNetworkId = it.path.substringBefore("/")
                "$itsNetworkId/marker/channel/$channelId/message/$subChannelId"
            }
}
