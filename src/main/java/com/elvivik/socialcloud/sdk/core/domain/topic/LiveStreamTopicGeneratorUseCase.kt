package com.elvivik.socialcloud.sdk.core.domain.topic

import io.reactivex.rxjava3.core.Single

/**
 * Live stream events of the network: "{networkId}/videostreaming".
 */
internal class LiveStreamTopicGeneratorUseCase : TopicGenerationUseCase() {

    fun execute(): Single<String> {
        return currentNetworkId().map { networkId -> "$networkId/videostreaming" }
    }
}
