package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import io.reactivex.rxjava3.core.Single

/**
 * Message feed (sub-channel) events of the channels the current user belongs to:
 * "{networkId}/smart-message-feed/user/{userId}".
 */
internal class SmartMessageFeedTopicGeneratorUseCase : TopicGenerationUseCase() {

    fun execute(): Single<String> {
        return currentNetworkId().map { networkId ->
            "$networkId/smart-message-feed/user/${AmityCoreClient.getUserId()}"
        }
    }
}
